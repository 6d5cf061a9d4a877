package stubserver;

/**
 * A user of the platform. Field names are the app's UserInfo keys, so a User is sent as it is.
 */
public class User {
    public String userId;
    public String accessToken;
    public String telephoneNum;
    public String areaCode;
    public String deviceName;
    public String realName;
    public String idNumber;
    /** "01" = identity proven. */
    public String certificationStatus = "00";
    public String identityType = "00";
    public String faceIdentification = "00";
    /** "01" = a transaction password is set. */
    public String isHavePinCode = "00";
    public String phoneBindingStatus = "01";
    public boolean isJoinUnit;
    /** The profile the my module shows and edits. */
    public String headPortraitUrl;
    public String email;
    public String education;
    public String academicDegree;
    public String termOfValidity;
}
