/*
 * Static ad unit ids that mug0 overwrites from Remote Config and that mug1 to mug5 read.
 */
package com.galralor.colo.hugone;

public class les_ids_mug {

    public static String bmug_id = "gii";

    public static String inmug_1 = "gii";
    public static String inmug_2 = "gii";
    public static String inmug_3 = "gii";
    public static String inmug_4 = "gii";
    public static String inmug_5 = "gii";
    public static String inmug_6 = "gii";
}
