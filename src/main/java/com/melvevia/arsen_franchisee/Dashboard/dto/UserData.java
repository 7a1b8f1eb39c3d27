/*
 * Holds one user's profile row from the "data" array of UserResponse: identity, sponsor and parent
 * links, contact and address fields, nominee, bank and PAN details, registration date and status,
 * two balances and a photo value. Gson fills each field by reflection from its exact JSON key,
 * fields with no key in the reply stay null, and the class exposes only getters. All values, ids
 * and amounts included, are kept as strings, so callers convert them where numbers are needed.
 */
package com.melvevia.arsen_franchisee.Dashboard.dto;

import com.google.gson.annotations.SerializedName;

public class UserData {

    /**
     * Keys are matched case by case, so "UserId" here and "userid" in DownlineReport are different
     * keys.
     */
    @SerializedName("UserId")
    private String UserId;
    /**
     * The key "SponserId" must keep the spelling the server sends; changing the key string would
     * leave this field null.
     */
    @SerializedName("SponserId")
    private String SponserId;
    @SerializedName("UserName")
    private String UserName;
    /**
     * The date of birth, like the registration date, stays an unparsed server string; no date
     * format is applied here.
     */
    @SerializedName("DateOfBirth")
    private String DateOfBirth;
    @SerializedName("Gender")
    private String Gender;
    @SerializedName("Email")
    private String Email;
    @SerializedName("Mobile")
    private String Mobile;
    @SerializedName("NomineeName")
    private String NomineeName;
    @SerializedName("NomineeRelation")
    private String NomineeRelation;
    @SerializedName("Address")
    private String Address;
    /**
     * CityId, StateId and CountryId are kept as strings; nothing here looks them up or checks them
     * against one another.
     */
    @SerializedName("CityId")
    private String CityId;
    @SerializedName("AreaName")
    private String AreaName;
    /**
     * Kept as a string, so a pincode with leading zeros keeps them, which an integer type would
     * drop.
     */
    @SerializedName("Pincode")
    private String Pincode;
    @SerializedName("AccountHolderName")
    private String AccountHolderName;
    /**
     * Bank account fields are held as plain strings and returned unchanged by their getters;
     * nothing masks or validates them here.
     */
    @SerializedName("AccountNo")
    private String AccountNo;
    @SerializedName("IFSCCode")
    private String IFSCCode;
    @SerializedName("BankName")
    private String BankName;
    @SerializedName("BranchName")
    private String BranchName;
    @SerializedName("PanNumber")
    private String PanNumber;
    @SerializedName("RegDate")
    private String RegDate;
    @SerializedName("ParentUserId")
    private String ParentUserId;
    @SerializedName("ActiveStatus")
    private String ActiveStatus;
    /**
     * BalanceAmount and the lowercase-keyed utilityBalance are two separate values; Data reads a
     * similar balance under "UtilityBalance", and the case difference matters to Gson.
     */
    @SerializedName("BalanceAmount")
    private String BalanceAmount;
    @SerializedName("StateId")
    private String StateId;
    @SerializedName("CountryId")
    private String CountryId;
    @SerializedName("SponserName")
    private String SponserName;
    /**
     * "BankName2" is a separate key from "BankName", so the two may be set independently.
     */
    @SerializedName("BankName2")
    private String BankName2;
    /**
     * Holds whatever string the server sends; no decoding or image loading happens here.
     */
    @SerializedName("UserPhoto")
    private String UserPhoto;
    @SerializedName("utilityBalance")
    private String utilityBalance;

    public String getUserId() {
        return UserId;
    }

    public String getSponserId() {
        return SponserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public String getGender() {
        return Gender;
    }

    public String getEmail() {
        return Email;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getNomineeName() {
        return NomineeName;
    }

    public String getNomineeRelation() {
        return NomineeRelation;
    }

    public String getAddress() {
        return Address;
    }

    public String getCityId() {
        return CityId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getPincode() {
        return Pincode;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getPanNumber() {
        return PanNumber;
    }

    public String getRegDate() {
        return RegDate;
    }

    public String getParentUserId() {
        return ParentUserId;
    }

    public String getActiveStatus() {
        return ActiveStatus;
    }

    public String getBalanceAmount() {
        return BalanceAmount;
    }

    public String getStateId() {
        return StateId;
    }

    public String getCountryId() {
        return CountryId;
    }

    public String getSponserName() {
        return SponserName;
    }

    public String getBankName2() {
        return BankName2;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public String getUtilityBalance() {
        return utilityBalance;
    }
}
