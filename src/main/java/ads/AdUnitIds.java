/*
 * Static holders for the ad config, one per column of DatabaseHelper's adview table, each named as
 * its column in camel case, as admobBanner1 for admob_banner1.
 */
package ads;

/** The ad unit ids and links of the ad config that AdConfigListener loads. */
public class AdUnitIds {
    /**
     * All stay null until a config loads; the tests expect the last entry of the array to be what
     * is left here.
     */
    public static String
            admobBanner, admobInter, admobBanner1, admobInter1, admobIntervid, admobNative,
            admobReward, fbBanner, fbInter, fbBanner1, fbInter1, fbReward, fbNative,
            fbNativebanner, webLink, startapp, isupdate, console, loadersec, admobInter2,
            admobInter3, admobInter4, admobBanner2, admobBanner3, admobBanner4, admobNative1,
            admobNative2, admobNative3, admobNative4, fbInter2, fbInter3, fbInter4, fbBanner2,
            fbBanner3, fbBanner4, fbNative1, fbNative2, fbNative3, fbNative4, admobCount, fbCount,
            showAds, admobOpen, admobIntervid1, admobReward1, fbIntervid1, fbNativebanner1,
            fbReward1, link, link1;
}
