/*
 * Declares the app's HTTP calls to its backend web services as a Retrofit service interface.
 * Retrofit builds an implementation at runtime, turns each annotated method into a request, and
 * returns an unexecuted Call whose body is converted into the declared response type. All but two
 * methods are GETs whose arguments become URL query parameters; UpdateFranchiseeDetail and
 * UpdateUserDetail POST form-encoded fields instead. No state lives here: most calls carry the
 * caller's id or mobile number plus password themselves, so each request stands alone. Many
 * unrelated operations share a few response types, chiefly BalanceResponse and
 * LoginSenderResponse.
 */
package com.melvevia.arsen_franchisee.Utils;

import com.melvevia.arsen_franchisee.BrowsePlan.dto.ResponsePlan;
import com.melvevia.arsen_franchisee.DMR.dto.BankListResponse;
import com.melvevia.arsen_franchisee.DMR.dto.DMRResponse;
import com.melvevia.arsen_franchisee.DMR.dto.LoginSenderResponse;
import com.melvevia.arsen_franchisee.DTHBooking.dto.ServiceproviderResponse;
import com.melvevia.arsen_franchisee.Dashboard.dto.BalanceResponse;
import com.melvevia.arsen_franchisee.Dashboard.dto.DisputeResponse;
import com.melvevia.arsen_franchisee.Dashboard.dto.LedgerResponse;
import com.melvevia.arsen_franchisee.Dashboard.dto.SliderImage;
import com.melvevia.arsen_franchisee.Dashboard.dto.UserResponse;
import com.melvevia.arsen_franchisee.EPin.dto.EPinReportResponse;
import com.melvevia.arsen_franchisee.FranchiseReports.dto.SubFranchiseUserResponse;
import com.melvevia.arsen_franchisee.FranchiseeFundReport.dto.FranchiseeReqResponse;
import com.melvevia.arsen_franchisee.GiftBalance.dto.GiftBalanceResponse;
import com.melvevia.arsen_franchisee.Login.dto.GetOperatorResponse;
import com.melvevia.arsen_franchisee.Login.dto.LoginResponse;
import com.melvevia.arsen_franchisee.PaymentRequest.dto.CompanyBankResponse;
import com.melvevia.arsen_franchisee.ROffer.dto.ROfferResponse;
import com.melvevia.arsen_franchisee.Recharge.dto.NumberListResponse;
import com.melvevia.arsen_franchisee.Recharge.dto.ViewBillResponse;
import com.melvevia.arsen_franchisee.Register.dto.StateResponse;
import com.melvevia.arsen_franchisee.UserDayBook.dto.UserDayBookResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path starts with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path segment the base URL has. Arguments bind to keys by position only: swapping two String
 * arguments still compiles but sends each value under the other's key. Each returned Call runs
 * once through execute() or enqueue(); running it again needs clone(). Query keys are sent exactly
 * as written, and their spelling and case differ between endpoints (_UserId, UserId, userid), so
 * copy a key from the matching method rather than from a neighbour.
 */
public interface EndPointInterface {

    /**
     * Adds a beneficiary for a sender. It shares the _UMobile, _UPassword and _SenderMobileNo keys
     * with the other sender and beneficiary calls, so the same three values identify the agent and
     * sender across that group. The IFSC goes under _BeneBankCode_IFSC, while the bank is chosen
     * separately by BankId, which the two keys without a leading underscore carry.
     */
    @GET("/Webservices/SecureService.asmx/AddBeneficiary?")
    Call<LoginSenderResponse> AddBeneficiary(
            @Query("_UMobile") String userMobile,
            @Query("_UPassword") String password,
            @Query("_SenderMobileNo") String senderMobileNo,
            @Query("_BeneName") String beneName,
            @Query("_BeneMobileNo") String beneMobileNo,
            @Query("_BeneBankAccount") String beneBankAccount,
            @Query("_BeneBankCode_IFSC") String beneIfsc,
            @Query("ValidateStatus") String validateStatus,
            @Query("BankId") String bankId);


    /**
     * Sends the whole sub-franchise profile, including PanImage and gstImg, as URL query
     * parameters. Large values therefore lengthen the URL itself, since a GET has no body. Each
     * value is percent-encoded on the way out, so "a&b" goes as "a%26b" and cannot split into an
     * extra parameter.
     */
    @GET("/Webservices/SecureService.asmx/AddSubFranchise?")
    Call<BalanceResponse> AddSubFranchise(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("userName") String userName,
            @Query("DOB") String dob,
            @Query("Gender") String gender,
            @Query("Email") String email,
            @Query("Mobile") String mobile,
            @Query("Address") String address,
            @Query("CityId") String cityId,
            @Query("AreaName") String areaName,
            @Query("Pincode") String pincode,
            @Query("userPassword") String userPassword,
            @Query("OtherCity") String otherCity,
            @Query("outletName") String outletName,
            @Query("PanCardNo") String panCardNo,
            @Query("PanImage") String panImage,
            @Query("gstNo") String gstNo,
            @Query("gstImg") String gstImg);

    /**
     * Approves or rejects a retailer fund request, with the choice carried as a String under
     * Status. Amount is a String too, so no numeric check or formatting happens on the client
     * before sending.
     */
    @GET("/Webservices/SecureService.asmx/ApproveFundRequestReportRetailer?")
    Call<BalanceResponse> ApproveFundRequestReportRetailer(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("RequestID") String requestId,
            @Query("Amount") String amount,
            @Query("ToUser") String toUser,
            @Query("Status") String status);

    /**
     * The Java name BalanceCheck differs from the GetUserBalance path, so search by path when
     * matching server logs. _version sends the caller's version string alongside the credentials.
     */
    @GET("/Webservices/SecureService.asmx/GetUserBalance?")
    Call<BalanceResponse> BalanceCheck(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password,
            @Query("_version") String version);


    /**
     * Takes only the user id, with no password. The response type lives in the DMR package, next
     * to the money-transfer calls that need a bank list.
     */
    @GET("/Webservices/SecureService.asmx/GetBankList?")
    Call<BankListResponse> BankList(@Query("_UserId") String userId);


    /**
     * Sends both the current password (_UPassword) and the new one (_Newpassword) as query
     * parameters of a single GET.
     */
    @GET("/Webservices/SecureService.asmx/ChangePassword?")
    Call<BalanceResponse> ChangePassword(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password,
            @Query("_Newpassword") String newPassword);

    /**
     * Same three keys as ChangePassword but a different path, so the two are not interchangeable
     * even though their signatures match.
     */
    @GET("/Webservices/SecureService.asmx/ChangePasswordFranchisee?")
    Call<BalanceResponse> ChangePasswordFranchisee(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password,
            @Query("_Newpassword") String newPassword);

    /**
     * Keyed by mobile number (_UMobile) rather than user id, unlike ChangePassword. Whether an OTP
     * follows is decided by the server, not here.
     */
    @GET("/Webservices/SecureService.asmx/ChangepasswordOtp?")
    Call<BalanceResponse> ChangepasswordOtp(
            @Query("_UMobile") String userMobile,
            @Query("_UPassword") String password);


    /**
     * Franchisee counterpart of ChangepasswordOtp, with identical keys and a separate path.
     */
    @GET("/Webservices/SecureService.asmx/ChangepasswordOtpFranchisee?")
    Call<BalanceResponse> ChangepasswordOtpFranchisee(
            @Query("_UMobile") String userMobile,
            @Query("_UPassword") String password);

    /**
     * Registers a sender under the agent identified by _UMobile/_UPassword. VerifySender carries
     * an _OTP key alongside the same sender fields, so a creation can be followed by that call
     * with the same mobile number and name.
     */
    @GET("/Webservices/SecureService.asmx/CreateSender?")
    Call<LoginSenderResponse> CreateSender(
            @Query("_UMobile") String userMobile,
            @Query("_UPassword") String password,
            @Query("_SenderMobileNo") String senderMobileNo,
            @Query("_SenderName") String senderName);


    /**
     * Books a DTH connection. The address fields travel as separate query keys, and _Packageid is
     * sent as a String just as GetPrice receives packageid.
     */
    @GET("/Webservices/SecureService.asmx/DTHBooking?")
    Call<BalanceResponse> DTHBooking(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password,
            @Query("_Packageid") String packageId,
            @Query("_FullName") String fullName,
            @Query("_Mobileno") String mobileNo,
            @Query("_Address") String address,
            @Query("_Pincode") String pincode,
            @Query("_state") String state,
            @Query("_City") String city,
            @Query("_District") String district,
            @Query("_Landmark") String landmark);

    /**
     * Uses the /plansservices.asmx path and authenticates with a Token instead of a password. The
     * leading "/" keeps it on the same host as the SecureService calls.
     */
    @GET("/plansservices.asmx/DTHPlans?")
    Call<ResponsePlan> DTHPlans(
            @Query("UMobile") String userMobile,
            @Query("Token") String token,
            @Query("OperatorID") String operatorId,
            @Query("ZoneID") String zoneId);


    /**
     * Maps a DTH booking report into LedgerResponse, the same type the recharge and ledger reports
     * use. The password key here is UPassword, without an underscore.
     */
    @GET("/Webservices/SecureService.asmx/getDTHbookingReport?")
    Call<LedgerResponse> DTHbookingReport(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("CustomerMobile") String customerMobile,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate);


    /**
     * Removes a beneficiary by the _RecipientId the server issued, not by account number. It is
     * scoped to the sender given in _SenderMobileNo.
     */
    @GET("/Webservices/SecureService.asmx/DeleteBeneficiary?")
    Call<LoginSenderResponse> DeleteBeneficiary(
            @Query("_UMobile") String userMobile,
            @Query("_UPassword") String password,
            @Query("_SenderMobileNo") String senderMobileNo,
            @Query("_RecipientId") String recipientId
    );


    /**
     * Date-range report. FromDate and ToDate are plain Strings, so their format is whatever the
     * caller builds.
     */
    @GET("/Webservices/SecureService.asmx/DisputeReport?")
    Call<DisputeResponse> DisputeReport(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate);


    /**
     * Raises a dispute against one transaction, identified only by ReferenceId. The result comes
     * back in the shared BalanceResponse type.
     */
    @GET("/Webservices/SecureService.asmx/DisputeRequestAdd?")
    Call<BalanceResponse> DisputeRequestAdd(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("ReferenceId") String referenceId);

    /**
     * Transfers a count of e-pins to another user. NoOfEpin is a String, so a value such as "5" is
     * sent as typed, with no client-side parsing.
     */
    @GET("/Webservices/SecureService.asmx/EPinTransfer?")
    Call<BalanceResponse> EPinTransfer(
            @Query("UserId") String userId,
            @Query("UPassword") String password,
            @Query("NoOfEpin") String noOfEpin,
            @Query("TransferUserId") String transferUserId,
            @Query("PlanId") String planId);


    /**
     * Fund request from a franchisee. It uses UserId and UPassword without underscores, like the
     * other FundRequest* submit calls.
     */
    @GET("/Webservices/SecureService.asmx/FundRequestFranchisee?")
    Call<BalanceResponse> FundRequestFranchisee(
            @Query("UserId") String userId,
            @Query("UPassword") String password,
            @Query("Id") String id,
            @Query("paymentMode") String paymentMode,
            @Query("amount") String amount,
            @Query("Transactionid") String transactionId,
            @Query("Remark") String remark);

    /**
     * Same keys as FundRequestFranchisee plus Type and ToUser. Passing null for either makes
     * Retrofit leave that key out of the URL, while an empty string sends the key with no value.
     */
    @GET("/Webservices/SecureService.asmx/FundRequestFranchiseeToUser?")
    Call<BalanceResponse> FundRequestFranchiseeToUser(
            @Query("UserId") String userId,
            @Query("UPassword") String password,
            @Query("Id") String id,
            @Query("paymentMode") String paymentMode,
            @Query("amount") String amount,
            @Query("Transactionid") String transactionId,
            @Query("Remark") String remark,
            @Query("Type") String type,
            @Query("ToUser") String toUser);


    /**
     * Date-range report of fund requests. It shares FranchiseeReqResponse with the next two report
     * calls.
     */
    @GET("/Webservices/SecureService.asmx/FundRequestReport?")
    Call<FranchiseeReqResponse> FundRequestReport(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate);

    /**
     * Same parameters as FundRequestReport but a franchisee-specific path.
     */
    @GET("/Webservices/SecureService.asmx/FundRequestReportFranchisee?")
    Call<FranchiseeReqResponse> FundRequestReportFranchisee(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate);

    /**
     * Sends two user ids: the caller under _UserId and the retailer under UserId. The keys differ
     * only by the underscore, so the argument order matters here.
     */
    @GET("/Webservices/SecureService.asmx/FundRequestReportRetailerFranchisee?")
    Call<FranchiseeReqResponse> FundRequestReportRetailerFranchisee(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate,
            @Query("UserId") String retailerUserId);


    /**
     * User-to-franchisee fund request. It is like FundRequestUsertoadmin but adds franchiseeid to
     * name the receiving franchisee.
     */
    @GET("/Webservices/SecureService.asmx/FundRequestUsertoFranchisee?")
    Call<BalanceResponse> FundRequestUsertoFranchisee(
            @Query("UserId") String userId,
            @Query("UPassword") String password,
            @Query("Id") String id,
            @Query("paymentMode") String paymentMode,
            @Query("amount") String amount,
            @Query("Transactionid") String transactionId,
            @Query("Remark") String remark,
            @Query("franchiseeid") String franchiseeId,
            @Query("Type") String type);


    /**
     * The same submit shape as FundRequestUsertoFranchisee without the franchisee id. Type is
     * placed after Remark here, so callers built for the other method cannot be reused unchanged.
     */
    @GET("/Webservices/SecureService.asmx/FundRequestUsertoadmin?")
    Call<BalanceResponse> FundRequestUsertoadmin(
            @Query("UserId") String userId,
            @Query("UPassword") String password,
            @Query("Id") String id,
            @Query("paymentMode") String paymentMode,
            @Query("amount") String amount,
            @Query("Transactionid") String transactionId,
            @Query("Remark") String remark,
            @Query("Type") String type);

    /**
     * Generates e-pins for a plan. The plan key is planId here, while getEPinForReg uses PLANID,
     * so keys are not uniform across e-pin calls.
     */
    @GET("/Webservices/SecureService.asmx/GenerateEPin?")
    Call<BalanceResponse> GenerateEPin(
            @Query("UserId") String userId,
            @Query("UPassword") String password,
            @Query("NoOfEpin") String noOfEpin,
            @Query("amount") String amount,
            @Query("planId") String planId);

    /**
     * GenerateEPin plus generateuserid, which names the user the pins are generated for on the
     * franchisee path.
     */
    @GET("/Webservices/SecureService.asmx/GenerateEPinFranchisee?")
    Call<BalanceResponse> GenerateEPinFranchisee(
            @Query("UserId") String userId,
            @Query("UPassword") String password,
            @Query("NoOfEpin") String noOfEpin,
            @Query("amount") String amount,
            @Query("planId") String planId,
            @Query("generateuserid") String generateUserId);

    /**
     * Lists the beneficiaries of one sender, read into LoginSenderResponse like the rest of the
     * sender and beneficiary group.
     */
    @GET("/Webservices/SecureService.asmx/GetBeneficiary?")
    Call<LoginSenderResponse> GetBeneficiary(
            @Query("_UMobile") String userMobile,
            @Query("_UPassword") String password,
            @Query("_SenderMobileNo") String senderMobileNo
    );

    /**
     * Lists cities for a state id, typically one taken from GetStateList. Both reads share
     * StateResponse.
     */
    @GET("/Webservices/SecureService.asmx/GetCityList?")
    Call<StateResponse> GetCityList(
            @Query("_UserId") String userId,
            @Query("_StateId") String stateId
    );

    /**
     * Fetches the company bank accounts, read into CompanyBankResponse from the PaymentRequest
     * package.
     */
    @GET("/Webservices/SecureService.asmx/GetCompanyBankAccountList?")
    Call<CompanyBankResponse> GetCompanyBankAccountList(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password
    );

    /**
     * Returns a downline count inside the shared BalanceResponse type.
     */
    @GET("/Webservices/SecureService.asmx/GetDownlineCount?")
    Call<BalanceResponse> GetDownlineCount(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password);

    /**
     * Paged report: pageindex selects the page, and the date range narrows it. The shared
     * BalanceResponse type carries the result.
     */
    @GET("/Webservices/SecureService.asmx/GetDownlineReport?")
    Call<BalanceResponse> GetDownlineReport(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password,
            @Query("pageindex") String pageIndex,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate);

    /**
     * E-pin report filtered by status, generating user, using user and dates. Any filter passed as
     * null is omitted from the query entirely.
     */
    @GET("/Webservices/SecureService.asmx/getEPinReport?")
    Call<EPinReportResponse> GetEPinReport(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("EPinStatus") String ePinStatus,
            @Query("GenerateUserId") String generateUserId,
            @Query("UsedUserId") String usedUserId,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate);


    /**
     * Looks up another user's details by retailerid while authenticating as the caller.
     */
    @GET("/Webservices/SecureService.asmx/GetFetchUserDetail?")
    Call<UserResponse> GetFetchUserDetail(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password,
            @Query("retailerid") String retailerId);

    /**
     * Franchisee counterpart of BalanceCheck, with the same three keys on a different path.
     */
    @GET("/Webservices/SecureService.asmx/GetFranchiseeBalance?")
    Call<BalanceResponse> GetFranchiseeBalance(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password,
            @Query("_version") String version);

    /**
     * Reads the franchisee's own profile into UserResponse, which GetUserDetail and
     * GetFetchUserDetail also use.
     */
    @GET("/Webservices/SecureService.asmx/GetFranchiseeDetail?")
    Call<UserResponse> GetFranchiseeDetail(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password);

    /**
     * News is read into BalanceResponse, so whatever fields the converter matches there are all
     * the caller gets.
     */
    @GET("/Webservices/SecureService.asmx/GetNews?")
    Call<BalanceResponse> GetNews(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password);

    /**
     * Notifications come back in LoginSenderResponse, despite this call using the _UserId key
     * rather than _UMobile.
     */
    @GET("/Webservices/SecureService.asmx/GetNotification?")
    Call<LoginSenderResponse> GetNotification(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password);


    /**
     * The path segment is GeNumberList, which differs from the method name. Only the user id is
     * sent.
     */
    @GET("/Webservices/SecureService.asmx/GeNumberList?")
    Call<NumberListResponse> GetNumberList(
            @Query("_UserId") String userId);

    /**
     * Operator list. The path starts with lowercase getOperator, and only the user id is sent.
     */
    @GET("/Webservices/SecureService.asmx/getOperator?")
    Call<GetOperatorResponse> GetOperators(
            @Query("_UserId") String userId);

    /**
     * Packages for one set-top box, selected by SetTopid, as returned by GetSetTopBoxdetail.
     */
    @GET("/Webservices/SecureService.asmx/GetPackage?")
    Call<ServiceproviderResponse> GetPackage(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password,
            @Query("SetTopid") String setTopId);


    /**
     * Count of pending retailer requests, returned in BalanceResponse.
     */
    @GET("/Webservices/SecureService.asmx/GetPendingRetailerRequestCount?")
    Call<BalanceResponse> GetPendingRetailerRequestCount(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password);

    /**
     * Price for a set-top box and package pair. SetTopid and packageid both come from earlier
     * ServiceproviderResponse lookups.
     */
    @GET("/Webservices/SecureService.asmx/GetPrice?")
    Call<ServiceproviderResponse> GetPrice(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password,
            @Query("SetTopid") String setTopId,
            @Query("packageid") String packageId);


    /**
     * Fetches a retailer by RetailerID. It shares keys and the DisputeResponse type with
     * RetailerMapping, so only the path tells them apart.
     */
    @GET("/Webservices/SecureService.asmx/GetRetailer?")
    Call<DisputeResponse> GetRetailer(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("RetailerID") String retailerId);

    /**
     * Looks up a sender by mobile number for the agent identified by _UMobile and _UPassword.
     */
    @GET("/Webservices/SecureService.asmx/GetSender?")
    Call<LoginSenderResponse> GetSender(
            @Query("_UMobile") String userMobile,
            @Query("_UPassword") String password,
            @Query("_SenderMobileNo") String senderMobileNo
    );


    /**
     * Set-top box details for a service provider. The key is spelled serviceproderid and must stay
     * exactly so for the server to read it.
     */
    @GET("/Webservices/SecureService.asmx/GetSetTopBoxdetail?")
    Call<ServiceproviderResponse> GetSetTopBoxdetail(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password,
            @Query("serviceproderid") String serviceProviderId);

    /**
     * States for a country id. The response shares StateResponse with the city, plan and e-pin
     * lookups.
     */
    @GET("/Webservices/SecureService.asmx/GetStateList?")
    Call<StateResponse> GetStateList(
            @Query("_UserId") String userId,
            @Query("_CountryId") String countryId
    );


    /**
     * Users under one sub-franchise, selected by SubFranchiseID.
     */
    @GET("/Webservices/SecureService.asmx/GetSubFranchiseUser?")
    Call<SubFranchiseUserResponse> GetSubFranchiseUser(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("SubFranchiseID") String subFranchiseId);


    /**
     * Reads the caller's own profile, with no target id.
     */
    @GET("/Webservices/SecureService.asmx/GetUserDetail?")
    Call<UserResponse> GetUserDetail(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password);

    /**
     * Gift-balance report for the caller, with no date range.
     */
    @GET("/Webservices/SecureService.asmx/GiftbalanceReport?")
    Call<GiftBalanceResponse> GiftbalanceReport(
            @Query("_UserId") String userId,
            @Query("UPassword") String password);

    /**
     * Registers a device id for the mobile user via _DeviceId, the same key secureLogin sends.
     */
    @GET("/Webservices/SecureService.asmx/KeyUpdate?")
    Call<LoginSenderResponse> KeyUpdate(
            @Query("_UMobile") String userMobile,
            @Query("_UPassword") String password,
            @Query("_DeviceId") String deviceId);


    /**
     * Returns SubFranchiseCommission, which has no import in this file and so resolves from this
     * interface's own package.
     */
    @GET("/Webservices/SecureService.asmx/MapFranchiseRetailerReport?")
    Call<SubFranchiseCommission> MapFranchiseRetailerReport(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("RetailerID") String retailerId);

    /**
     * Money-transfer report for a date range, read into DMRResponse.
     */
    @GET("/Webservices/SecureService.asmx/MoneyTransferReport?")
    Call<DMRResponse> MoneyTransferReport(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate);

    /**
     * Recharge request. The keys DispalyValue1 to DispalyValue4 keep that spelling on the wire,
     * while the Java parameters are named displayValue. The amount is a String, sent exactly as
     * given.
     */
    @GET("/Webservices/SecureService.asmx/Recharge?")
    Call<BalanceResponse> Recharge(
            @Query("UserId") String userId,
            @Query("UPassword") String password,
            @Query("RechargeMobile") String rechargeMobile,
            @Query("RechargeAmount") String rechargeAmount,
            @Query("OperatorId") String operatorId,
            @Query("RechargeType") String rechargeType,
            @Query("DispalyValue1") String displayValue1,
            @Query("DispalyValue2") String displayValue2,
            @Query("DispalyValue3") String displayValue3,
            @Query("DispalyValue4") String displayValue4);

    /**
     * Same keys and host handling as DTHPlans but the RechargePlans path. The closing parenthesis
     * sits on its own line only as formatting.
     */
    @GET("/plansservices.asmx/RechargePlans?")
    Call<ResponsePlan> RechargePlans(
            @Query("UMobile") String userMobile,
            @Query("Token") String token,
            @Query("OperatorID") String operatorId,
            @Query("ZoneID") String zoneId
    );


    /**
     * Sub-franchise commission settings for the caller, with no date range.
     */
    @GET("/Webservices/SecureService.asmx/ReportSubFranchiseCommissionService?")
    Call<SubFranchiseCommission> ReportSubFranchiseCommissionService(
            @Query("_UserId") String userId,
            @Query("UPassword") String password);


    /**
     * The date keys are lowercase fromDate and toDate, unlike the capitalised FromDate and ToDate
     * used by most reports.
     */
    @GET("/Webservices/SecureService.asmx/ReportSubFranchiseService?")
    Call<SubFranchiseCommission> ReportSubFranchiseService(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("fromDate") String fromDate,
            @Query("toDate") String toDate
    );

    /**
     * Same keys and response type as GetRetailer; the path alone selects the mapping operation.
     */
    @GET("/Webservices/SecureService.asmx/RetailerMapping?")
    Call<DisputeResponse> RetailerMapping(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("RetailerID") String retailerId);

    /**
     * Uses /api/ROfferPlan.asmx with all-lowercase keys and a token. number is the subscriber
     * number and opcode the operator code.
     */
    @GET("/api/ROfferPlan.asmx/BestOffer?")
    Call<ROfferResponse> RofferPlans(
            @Query("umobile") String userMobile,
            @Query("token") String token,
            @Query("number") String number,
            @Query("opcode") String opCode);

    /**
     * The method name SErviceprovider and the path GetSErviceprovider keep their mixed case as
     * written.
     */
    @GET("/Webservices/SecureService.asmx/GetSErviceprovider?")
    Call<ServiceproviderResponse> SErviceprovider(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password);


    /**
     * Sends money from a sender to a recipient. _Recipientid (lowercase id) differs from
     * DeleteBeneficiary's _RecipientId, so the two keys are not interchangeable. _Channel and _Key
     * go through as given.
     */
    @GET("/Webservices/SecureService.asmx/SendMoney?")
    Call<LoginSenderResponse> SendMoney(
            @Query("_UMobile") String userMobile,
            @Query("_UPassword") String password,
            @Query("_SenderMobileNo") String senderMobileNo,
            @Query("_BankAccount") String bankAccount,
            @Query("_Amount") String amount,
            @Query("_Recipientid") String recipientId,
            @Query("_Channel") String channel,
            @Query("_Key") String key);


    @FormUrlEncoded
    @POST("/Webservices/SecureService.asmx/UpdateFranchiseeDetail?")
    Call<BalanceResponse> UpdateFranchiseeDetail(
            @Field("UserId") String userId,
            @Field("UPassword") String password,
            @Field("username") String userName,
            @Field("mobile") String mobile,
            @Field("email") String email,
            @Field("gender") String gender,
            @Field("address") String address,
            @Field("cityid") String cityId,
            @Field("stateid") String stateId,
            @Field("countryid") String countryId,
            @Field("areaname") String areaName,
            @Field("pincode") String pincode,
            @Field("dateofbirth") String dateOfBirth,
            @Field("mentionby") String mentionBy,
            @Field("nomineename") String nomineeName,
            @Field("nomineerelation") String nomineeRelation,
            @Field("accountholdername") String accountHolderName,
            @Field("accountno") String accountNo,
            @Field("ifsccode") String ifscCode,
            @Field("panno") String panNo,
            @Field("bankname") String bankName,
            @Field("branchname") String branchName);

    /**
     * Updates a sub-franchise's three commission values, each sent as a String.
     */
    @GET("/Webservices/SecureService.asmx/UpdateSubFranchiseCommissionService?")
    Call<BalanceResponse> UpdateSubFranchiseCommissionService(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("subFranchise") String subFranchise,
            @Query("rechargeCom") String rechargeCom,
            @Query("utilityCom") String utilityCom,
            @Query("epinCom") String epinCom);


    /**
     * Same field list as UpdateFranchiseeDetail but a different path. A change to one field list
     * does not carry over to the other.
     */
    @FormUrlEncoded
    @POST("/Webservices/SecureService.asmx/UpdateUserDetail?")
    Call<BalanceResponse> UpdateUserDetail(
            @Field("UserId") String userId,
            @Field("UPassword") String password,
            @Field("username") String userName,
            @Field("mobile") String mobile,
            @Field("email") String email,
            @Field("gender") String gender,
            @Field("address") String address,
            @Field("cityid") String cityId,
            @Field("stateid") String stateId,
            @Field("countryid") String countryId,
            @Field("areaname") String areaName,
            @Field("pincode") String pincode,
            @Field("dateofbirth") String dateOfBirth,
            @Field("mentionby") String mentionBy,
            @Field("nomineename") String nomineeName,
            @Field("nomineerelation") String nomineeRelation,
            @Field("accountholdername") String accountHolderName,
            @Field("accountno") String accountNo,
            @Field("ifsccode") String ifscCode,
            @Field("panno") String panNo,
            @Field("bankname") String bankName,
            @Field("branchname") String branchName);


    /**
     * Adds a user with lowercase userid and password keys, plus Newpassword for the new account
     * and epinno for the registration pin.
     */
    @GET("/Webservices/SecureService.asmx/UserAdd?")
    Call<BalanceResponse> UserAdd(
            @Query("userid") String userId,
            @Query("password") String password,
            @Query("username") String userName,
            @Query("mobile") String mobile,
            @Query("email") String email,
            @Query("gender") String gender,
            @Query("address") String address,
            @Query("cityid") String cityId,
            @Query("areaname") String areaName,
            @Query("pincode") String pincode,
            @Query("dateofbirth") String dateOfBirth,
            @Query("Newpassword") String newPassword,
            @Query("epinno") String epinNo);


    /**
     * Verifies a beneficiary account. The bank code key is spelled _BackCode and must be kept
     * exactly so.
     */
    @GET("/Webservices/SecureService.asmx/VerifyBeneficiary?")
    Call<LoginSenderResponse> VerifyBeneficiary(
            @Query("_UMobile") String userMobile,
            @Query("_UPassword") String password,
            @Query("_SenderMobileNo") String senderMobileNo,
            @Query("_BankAccount") String bankAccount,
            @Query("_BackCode") String bankCode
    );

    /**
     * Confirms a sender with the _OTP value, repeating the same mobile number and name used for
     * CreateSender.
     */
    @GET("/Webservices/SecureService.asmx/VerifySender?")
    Call<LoginSenderResponse> VerifySender(
            @Query("_UMobile") String userMobile,
            @Query("_UPassword") String password,
            @Query("_SenderMobileNo") String senderMobileNo,
            @Query("_SenderName") String senderName,
            @Query("_OTP") String otp);


    /**
     * Takes user id and mobile, with no password, and returns LoginResponse like secureLogin.
     */
    @GET("/Webservices/SecureService.asmx/FranchiseForgotPassword?")
    Call<LoginResponse> forgotPassword(
            @Query("_UserId") String userId,
            @Query("Mobile") String mobile);

    /**
     * Fetches a bill for MobileNo into BalanceResponse, not ViewBillResponse as getElectricitybill
     * uses.
     */
    @GET("/Webservices/SecureService.asmx/getBSNLPostpaidBill?")
    Call<BalanceResponse> getBSNLPostpaidBill(
            @Query("_UMobile") String userMobile,
            @Query("_UPassword") String password,
            @Query("MobileNo") String mobileNo);


    /**
     * Day-book report for a date range, read into UserDayBookResponse.
     */
    @GET("/Webservices/SecureService.asmx/getDaybook?")
    Call<UserDayBookResponse> getDaybook(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate);

    /**
     * Available e-pins for a plan, with the key in uppercase as PLANID.
     */
    @GET("/Webservices/SecureService.asmx/getEPinForReg?")
    Call<StateResponse> getEPinForReg(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("PLANID") String planId);

    /**
     * Same filters as GetEPinReport, on the franchisee path.
     */
    @GET("/Webservices/SecureService.asmx/getEPinReportFranchisee?")
    Call<EPinReportResponse> getEPinReportFranchisee(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("EPinStatus") String ePinStatus,
            @Query("GenerateUserId") String generateUserId,
            @Query("UsedUserId") String usedUserId,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate);

    /**
     * E-pin transfer report, filtered by the receiving user (toUserId) instead of generating or
     * using user.
     */
    @GET("/Webservices/SecureService.asmx/getEPinTransferReport?")
    Call<EPinReportResponse> getEPinTransferReport(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("EPinStatus") String ePinStatus,
            @Query("toUserId") String toUserId,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate);

    /**
     * Electricity bill lookup. optional1 and optional2 are dropped from the URL when null, but
     * sent empty when given "".
     */
    @GET("/Webservices/SecureService.asmx/getElectricitybill?")
    Call<ViewBillResponse> getElectricitybill(
            @Query("_UMobile") String userMobile,
            @Query("_UPassword") String password,
            @Query("MobileNo") String mobileNo,
            @Query("OPID") String operatorId,
            @Query("optional1") String optional1,
            @Query("optional2") String optional2);


    /**
     * Franchisee sales report into LedgerResponse; the path keeps the spelling salse.
     */
    @GET("/Webservices/SecureService.asmx/getFranchiseesalseReport?")
    Call<LedgerResponse> getFranchiseesalseReport(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate);


    /**
     * Ledger report with an extra Type filter that the franchisee variant below does not have.
     */
    @GET("/Webservices/SecureService.asmx/getLedgerReport?")
    Call<LedgerResponse> getLedgerReport(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate,
            @Query("Type") String type);


    /**
     * Franchisee ledger for a date range, with no Type filter.
     */
    @GET("/Webservices/SecureService.asmx/getLedgerReportFranchisee?")
    Call<LedgerResponse> getLedgerReportFranchisee(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate);

    /**
     * Plan list keyed only by user id, read into StateResponse.
     */
    @GET("/Webservices/SecureService.asmx/getListPlan?")
    Call<StateResponse> getListPlan(
            @Query("_UserId") String userId);


    /**
     * Recharge report filtered by RechargeMobile and a date range.
     */
    @GET("/Webservices/SecureService.asmx/getRechargeReport?")
    Call<LedgerResponse> getRechargeReport(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("RechargeMobile") String rechargeMobile,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate);

    /**
     * Slider images for the dashboard; the path keeps the mixed case getSLiderImage.
     */
    @GET("/Webservices/SecureService.asmx/getSLiderImage?")
    Call<SliderImage> getSLiderImage(
            @Query("_UserId") String userId);

    /**
     * Login sends id, password and device id. The Java name secureLogin differs from the Login
     * path.
     */
    @GET("/Webservices/SecureService.asmx/Login?")
    Call<LoginResponse> secureLogin(
            @Query("_UserId") String userId,
            @Query("_UPassword") String password,
            @Query("_DeviceId") String deviceId);


    /**
     * The only non-String parameter: Retrofit turns the Double into text with its string
     * conversion, so 150.0 is sent as Amount=150.0 and 1e7 as Amount=1.0E7.
     */
    @GET("/Webservices/SecureService.asmx/WalletTransferToSubFranchiseUser?")
    Call<SubFranchiseUserResponse> walletTransferToSubFranchiseUser(
            @Query("_UserId") String userId,
            @Query("UPassword") String password,
            @Query("SubFranchiseID") String subFranchiseId,
            @Query("Amount") Double amount);


}
