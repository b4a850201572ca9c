/*
 * Wraps one asset path from which a typeface is loaded.
 */
package com.vallenia.collection.zone.birthday_cake;

class Data_Model_Font {

    private String font;
    Data_Model_Font(String font) {
        this.font = font;
    }

    String getFont() {
        return font;
    }

}
