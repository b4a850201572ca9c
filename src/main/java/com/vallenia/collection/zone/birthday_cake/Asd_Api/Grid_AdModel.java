/*
 * Gson fills these private fields by their names from the reply. A missing field leaves success at
 * 0 and the list or strings null, so callers check success before reading categorydata.
 */
package com.vallenia.collection.zone.birthday_cake.Asd_Api;

import java.util.List;

/** The ads server's answer: success is 1 when the apps are listed. */
public class Grid_AdModel {
    private int success;
    private List<Categorydatum> categorydata;

    public int getSuccess() {
        return success;
    }

    public List<Categorydatum> getCategorydata() {
        return categorydata;
    }

    /** One app of the grid. */
    public static class Categorydatum {
        private String name;
        private String icon;
        private String link;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }
    }
}
