/*
 * Holds one user's profile values in a single shared static instance that other code reads through
 * getters. setInstance builds a fresh object from twenty values and replaces the shared one.
 * getInstance returns that object or, if none was set yet, creates an empty one whose fields are
 * all null. No setters exist, so a profile changes only by calling setInstance again. Order
 * matters: a getInstance call made first yields the empty profile, which is then kept until
 * setInstance replaces it.
 */
package bcx.za.featuresapp.Model.ServiceAccess.UserProfileData;

import java.util.List;

/**
 * Purpose: UserProfile singleton class contains the user information and Methods to get the user details.
 */

public class UserProfile {

    /**
     * The one instance shared by getInstance and setInstance; it is package-visible and stays null
     * until either method assigns it.
     */
    static UserProfile userProfile;
    private String _firstName;
    private String _surname;
    private Integer _userId;
    private String _mobileNumber;
    private String _initials;
    private String _emailAddress;
    private Integer _businessUnitId;
    private String _businessUnit;
    private String _jobTitle;
    private Integer _locationId;
    private String _location;
    private String _aboutMe;
    private Boolean _emailNotify;
    private Boolean _smsNotify;
    private Boolean _mobileAppNotify;
    private String _employeeNumber;
    private String _photoBase64;
    private List<String> _myProducts;
    private List<String> _myClients;
    private String _ProfilePictureurl;

    /*
   * Gets an instance of the UserProfile
   */

    public static UserProfile getInstance() {
        // Lazily creates a profile with the no-argument constructor, so before any setInstance
        // call every getter returns null; that empty object then stays as the shared instance.
        if (userProfile == null) {
            userProfile = new UserProfile();
        }
        return userProfile;
    }

    /*
     * Sets the instance to the static object and keeps the values for a user who logs in.
     */

    public static void setInstance(String FirstName, String Surname, Integer UserId, String MobileNumber,
                                   String Initials, String EmailAddress, Integer BusinessUnitId, String BusinessUnit,
                                   String JobTitle, Integer LocationId, String Location,
                                   String AboutMe, Boolean EmailNotify, Boolean SmsNotify, Boolean MobileAppNotify,
                                   String EmployeeNumber, String photoBase64, List<String> myProducts, List<String> myCLients, String ProfilePictureurl) {

        // A new object replaces the shared one on every call, so references obtained earlier from
        // getInstance keep pointing at the old values. Arguments go to the constructor by
        // position, and many are Strings or Integers, so swapping two of them still compiles.
        userProfile = new UserProfile(FirstName, Surname, UserId, MobileNumber, Initials,
                EmailAddress, BusinessUnitId, BusinessUnit, JobTitle, LocationId, Location, AboutMe,
                EmailNotify, SmsNotify, MobileAppNotify, EmployeeNumber, photoBase64, myProducts, myCLients, ProfilePictureurl);
    }

    /*
     * Default constructor of UserProfile
     */
    public UserProfile() {
    }

    /*
     * Constructor of UserProfile
     */
    public UserProfile(String FirstName, String Surname, Integer UserId, String MobileNumber,
                       String Initials, String EmailAddress, Integer BusinessUnitId, String BusinessUnit,
                       String JobTitle, Integer LocationId, String Location,
                       String AboutMe, Boolean EmailNotify, Boolean SmsNotify, Boolean MobileAppNotify,
                       String EmployeeNumber, String photoBase64, List<String> myProducts, List<String> myClients, String ProfilePictureurl) {
        this._firstName = FirstName;
        this._surname = Surname;
        this._userId = UserId;
        this._mobileNumber = MobileNumber;
        this._initials = Initials;
        this._emailAddress = EmailAddress;
        this._businessUnitId = BusinessUnitId;
        this._businessUnit = BusinessUnit;
        this._jobTitle = JobTitle;
        this._locationId = LocationId;
        this._location = Location;
        this._aboutMe = AboutMe;
        this._emailNotify = EmailNotify;
        this._smsNotify = SmsNotify;
        this._mobileAppNotify = MobileAppNotify;
        this._employeeNumber = EmployeeNumber;
        this._photoBase64 = photoBase64;
        // The lists are stored as given rather than copied, so get_myProducts and get__myClients
        // hand back the same list objects the caller passed in, and later changes to those lists
        // show here.
        this._myProducts = myProducts;
        this._myClients = myClients;
        this._ProfilePictureurl = ProfilePictureurl;
    }

    public String get_firstName() {
        return _firstName;
    }

    public String get_surname() {
        return _surname;
    }

    public String get_mobileNumber() {
        return _mobileNumber;
    }

    public String get_initials() {
        return _initials;
    }

    public String get_emailAddress() {
        return _emailAddress;
    }

    public String get_jobTitle() {
        return _jobTitle;
    }

    public String get_aboutMe() {
        return _aboutMe;
    }

    /**
     * The Integer and Boolean getters can return null, for example on the empty profile from
     * getInstance, and unboxing such a value into int or boolean throws a NullPointerException.
     */
    public Integer get_userId() {
        return _userId;
    }

    public Integer get_businessUnitId() {
        return _businessUnitId;
    }

    public Integer get_locationId() {
        return _locationId;
    }

    public Boolean get_emailNotify() {
        return _emailNotify;
    }

    public Boolean get_smsNotify() {
        return _smsNotify;
    }

    public Boolean get_mobileAppNotify() {
        return _mobileAppNotify;
    }

    public String get_employeeNumber() {
        return _employeeNumber;
    }

    public String get_businessUnit() {
        return _businessUnit;
    }

    public String get_photoBase64() {
        return _photoBase64;
    }

    public String get_location() {
        return _location;
    }

    public List<String> get_myProducts() {
        return _myProducts;
    }

    public List<String> get__myClients() {
        return _myClients;
    }

    public String get_ProfilePictureurl() {
        return _ProfilePictureurl;
    }
}
