/*
 * Turns a flat list of tags into two-column rows for the side menu, pairing each tag with the next
 * one. Each call to turn builds fresh result objects in the fields and returns them.
 */
package com.jalviren.android.ui.act.adapter;

import com.jalviren.android.APICore.API.bean.MenuTagBean;
import com.jalviren.android.APICore.API.bean.TagsEntity;
import com.jalviren.android.APICore.API.bean.TurndeMenuTagBean;
import com.jalviren.android.APICore.API.bean.TurnedTagEntity;
import com.jalviren.androidutils.IO.LogCat;

import java.util.ArrayList;
import java.util.List;

public class MenuTagTurnToTurnedTagBean {
    TurndeMenuTagBean turndeMenuTagBean;
    TurnedTagEntity tagTurnedEntity;
    List<TurnedTagEntity> tagTurnedEntities;
    public TurndeMenuTagBean turn(MenuTagBean menuTagBean){
        List<TagsEntity> tags = menuTagBean.getTags();
        turndeMenuTagBean =new TurndeMenuTagBean();
        tagTurnedEntities = new ArrayList<TurnedTagEntity>();
        // The index advances once in the body and once in the loop header, so pass k uses tags 2k
        // and 2k+1. Five tags give three rows, and an empty list gives none.
        for (int i=0;i<tags.size();i++){
            tagTurnedEntity =new TurnedTagEntity();
            tagTurnedEntity.setLeftcount(tags.get(i).getCount());
            tagTurnedEntity.setLeftdescription(tags.get(i).getDescription());
            tagTurnedEntity.setLeftname(tags.get(i).getName());
            tagTurnedEntity.setLefttag_id(tags.get(i).getTag_id());
            i++;
                if(i<tags.size()){
                tagTurnedEntity.setRightcount(tags.get(i).getCount());
                tagTurnedEntity.setRightdescription(tags.get(i).getDescription());
                tagTurnedEntity.setRightname(tags.get(i).getName());
                tagTurnedEntity.setRighttag_id(tags.get(i).getTag_id());
            }else {
                tagTurnedEntity.setRightcount(" ");
                tagTurnedEntity.setRightdescription(" ");
                tagTurnedEntity.setRightname(" ");
                tagTurnedEntity.setRighttag_id(" ");
            }
            tagTurnedEntities.add(tagTurnedEntity);
        }
        turndeMenuTagBean.setTags(tagTurnedEntities);
        // Logs the number of rows built.
        LogCat.i("qweqweqweqwe",tagTurnedEntities.size()+"*********************");
        return turndeMenuTagBean;
    }
}
