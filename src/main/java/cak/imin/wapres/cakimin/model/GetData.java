package cak.imin.wapres.cakimin.model;

/**
 * One key that the profile API answers, in the order of MasterForm.initPostProfil.
 */
public class GetData {
    String key;

    public GetData(String key) {
        this.key = key;
    }
}
