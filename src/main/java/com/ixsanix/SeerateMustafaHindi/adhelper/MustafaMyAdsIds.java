/*
 * Holds every network's ad ids in one lazily created instance that screens reach through
 * getInstance. The splash fills it with setters and readers use the getters. Readers shown here
 * treat a null id as that network being off: the banner loader skips AdMob, or skips Mintegral,
 * when its id is null.
 */
package com.ixsanix.SeerateMustafaHindi.adhelper;

/**
 * The ad ids from the settings, shared by every screen. Each id is null until the splash sets it.
 */
public class MustafaMyAdsIds {

    /**
     * The single instance, made on the first getInstance call; the test base nulls it by
     * reflection so each test starts with every id null.
     */
    private static MustafaMyAdsIds instance;

    /**
     * AdMob unit ids, one for each of the app-open, banner, interstitial and native formats.
     */
    private String adMobAppOpen;
    private String adMobBanner;
    private String adMobInter;
    private String adMobNative;
    /**
     * Audience Network placement ids for the banner, interstitial and native formats.
     */
    private String fbBanner;
    private String fbInter;
    private String fbNative;
    private String startAppId;
    private String qureka_URL;
    /**
     * The Mintegral app id and key, followed by a placement id and a unit id for each format; the
     * banner loader passes the banner pair to the Mintegral view together.
     */
    private String mintegralAppId;
    private String mintegralAppKey;
    private String mintegralBanner_pId;
    private String mintegralBanner_unitId;
    private String mintegralInterstitial_pId;
    private String mintegralInterstitial_unitId;
    private String mintegralNative_pId;
    private String mintegralNative_unitId;

    /**
     * The first call makes an instance with every id null, and later calls return that same object
     * until the static field is reset.
     */
    public static MustafaMyAdsIds getInstance() {
        if (instance == null) {
            instance = new MustafaMyAdsIds();
        }
        return instance;
    }

    public String getAdMobAppOpen() {
        return adMobAppOpen;
    }

    public void setAdMobAppOpen(String adMobAppOpen) {
        this.adMobAppOpen = adMobAppOpen;
    }

    /**
     * A null value makes the banner loader skip AdMob and go straight to the Mintegral banner.
     */
    public String getAdMobBanner() {
        return adMobBanner;
    }

    public void setAdMobBanner(String adMobBanner) {
        this.adMobBanner = adMobBanner;
    }

    public String getAdMobInter() {
        return adMobInter;
    }

    public void setAdMobInter(String adMobInter) {
        this.adMobInter = adMobInter;
    }

    public String getAdMobNative() {
        return adMobNative;
    }

    public void setAdMobNative(String adMobNative) {
        this.adMobNative = adMobNative;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbInter() {
        return fbInter;
    }

    public void setFbInter(String fbInter) {
        this.fbInter = fbInter;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public void setStartAppId(String startAppId) {
        this.startAppId = startAppId;
    }

    public void setQureka_URL(String qureka_URL) {
        this.qureka_URL = qureka_URL;
    }

    public String getMintegralAppId() {
        return mintegralAppId;
    }

    public void setMintegralAppId(String mintegralAppId) {
        this.mintegralAppId = mintegralAppId;
    }

    public String getMintegralAppKey() {
        return mintegralAppKey;
    }

    public void setMintegralAppKey(String mintegralAppKey) {
        this.mintegralAppKey = mintegralAppKey;
    }

    /**
     * A null value makes the banner loader leave the screen with no Mintegral banner.
     */
    public String getMintegralBanner_pId() {
        return mintegralBanner_pId;
    }

    public void setMintegralBanner_pId(String mintegralBanner_pId) {
        this.mintegralBanner_pId = mintegralBanner_pId;
    }

    public String getMintegralBanner_unitId() {
        return mintegralBanner_unitId;
    }

    public void setMintegralBanner_unitId(String mintegralBanner_unitId) {
        this.mintegralBanner_unitId = mintegralBanner_unitId;
    }

    public String getMintegralInterstitial_pId() {
        return mintegralInterstitial_pId;
    }

    public void setMintegralInterstitial_pId(String mintegralInterstitial_pId) {
        this.mintegralInterstitial_pId = mintegralInterstitial_pId;
    }

    public String getMintegralInterstitial_unitId() {
        return mintegralInterstitial_unitId;
    }

    public void setMintegralInterstitial_unitId(String mintegralInterstitial_unitId) {
        this.mintegralInterstitial_unitId = mintegralInterstitial_unitId;
    }

    public String getMintegralNative_pId() {
        return mintegralNative_pId;
    }

    public void setMintegralNative_pId(String mintegralNative_pId) {
        this.mintegralNative_pId = mintegralNative_pId;
    }

    public String getMintegralNative_unitId() {
        return mintegralNative_unitId;
    }

    public void setMintegralNative_unitId(String mintegralNative_unitId) {
        this.mintegralNative_unitId = mintegralNative_unitId;
    }
}
