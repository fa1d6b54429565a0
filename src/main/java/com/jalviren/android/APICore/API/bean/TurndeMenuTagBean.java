/*
 * Holds a list of TurnedTagEntity rows; the getter returns the stored list reference, which is
 * null if never set.
 */
package com.jalviren.android.APICore.API.bean;

import java.util.List;

public class TurndeMenuTagBean {

	List<TurnedTagEntity> tags;

	public List<TurnedTagEntity> getTags() {
		return tags;
	}

	public void setTags(List<TurnedTagEntity> tags) {
		this.tags = tags;
	}

}
