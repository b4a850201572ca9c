/*
 * Wraps one drawable resource id for a cake frame.
 */
package com.vallenia.collection.zone.birthday_cake;

class Data_Model {

    private int image;

    Data_Model(int image) {

        this.image = image;
    }


    int getImage() {
        return image;
    }

}
