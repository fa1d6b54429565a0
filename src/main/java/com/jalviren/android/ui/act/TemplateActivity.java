/*
 * An empty SimpleActivity subclass: onCreate defers to the base class and initView does nothing.
 */
package com.jalviren.android.ui.act;

import android.os.Bundle;

public class TemplateActivity extends SimpleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    @Override
	protected void initView() {
        
	}
	
}
