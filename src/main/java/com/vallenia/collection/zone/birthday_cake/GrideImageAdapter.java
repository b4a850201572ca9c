package com.vallenia.collection.zone.birthday_cake;

import android.content.Context;

/** The cake frames of GridView_Activity. */
public class GrideImageAdapter extends RecyclerView_Adapter_Frame {

    GrideImageAdapter(Context context) {
        super(context, Constants.frames());
    }
}
