/*
 * Shared static state: a list of image paths filled by scanning one folder, app text, and the
 * fixed list of cake frame drawables.
 */
package com.vallenia.collection.zone.birthday_cake;

import java.io.File;
import java.util.ArrayList;

class Constants {
    static ArrayList<String> IMAGEALLARY = new ArrayList<>();

    static String app_name = "Name Photo On Birthday Cake";
    static String app_link = "https://play.google.com/store/apps/details?id=com.vallenia.collection.zone.birthday_cake";

    /**
     * Appends to IMAGEALLARY without clearing it, so callers clear it first; entries are visited
     * from the last array slot to the first, and listFiles gives no guaranteed order.
     */
    static void listAllImages(File rootFolder) {
        File[] files = rootFolder.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                String name = files[i].toString();
                File file = files[i];
                // Files of 1024 bytes or less are skipped; the type test is a substring match on
                // the whole path, so a name like a.jpg.txt also passes.
                if (file.length() > 1024) {
                    if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg") || file.toString().contains(".gif")) {
                        IMAGEALLARY.add(name);
                    }
                }
            }
        } else {
            System.out.println("Empty Folder");

        }
    }

    /** The cake frames, for the frames grid and the editor's frame list. */
    static ArrayList<Data_Model> frames() {
        ArrayList<Data_Model> frames = new ArrayList<>();
        for (int frame : new int[]{R.drawable.cake1, R.drawable.cake2, R.drawable.cake3}) {
            frames.add(new Data_Model(frame));
        }
        return frames;
    }
}
