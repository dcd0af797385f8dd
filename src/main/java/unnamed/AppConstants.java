/*
 * Holds the app's shared settings as public static fields. These include endpoint URLs built by
 * joining a few base strings, key strings, display labels, titles, messages, colour strings and
 * date patterns. There are also slots holding a Context, Activity objects and other objects that
 * screens share. Every initializer runs once when the class is initialized, in the order written,
 * so each derived URL captures its base string at that moment. Most fields are not final, so any
 * code can reassign them for every reader. Reassigning a base string later leaves the URLs already
 * built from it unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance carries no
 * state of its own because every field is static.
 */
public class AppConstants {

    /**
     * The prefix ends with the id= parameter, so a caller appends only the application id.
     * PlayStoreUrlPrefix further down follows the same pattern over http.
     */
    public static String MarketDetailsUrlPrefix = "market://details?id=";

    /**
     * Host root with no trailing slash; the URLs derived from it add suffixes that begin with a
     * slash. PrimaryBaseUrl, IpayBaseUrl and SiteRootUrl repeat this host as separate literals, so
     * changing the host means editing each of them as well.
     */
    public static String SiteBaseUrl = "https://www.topup-portal.example";
    /**
     * The extension strings include the leading dot, so appending one to a base name directly
     * gives a full file name, e.g. a name plus PngExtension ends in .png.
     */
    public static String PngExtension = ".png";

    public static String JpgExtension = ".jpg";

    /**
     * ApiBaseUrl becomes SiteBaseUrl followed by /ws/mobile/v5, and LoginUrl below adds /login to
     * that. This line must stay below SiteBaseUrl, because Java rejects a simple-name forward
     * reference inside a static initializer.
     */
    public static String ApiBaseUrl = SiteBaseUrl + "/ws/mobile/v5";
    public static String ViewBillUrl = SiteBaseUrl + "/ws/viewbill";
    /**
     * This field has no initializer, so it starts as false until some code sets it.
     */
    public static boolean debugEnabled;

    /**
     * Joined after VersionPrefix, which ends in a space, this gives the text Version 1.6.
     */
    public static String AppVersionName = "1.6";
    public static String VersionKey = "version";
    /**
     * The display pattern puts the day first and the API pattern puts the year first. Converting a
     * date between them means parsing with one pattern and formatting with the other. In Java
     * date-pattern letters the capital MM is the month, whereas lowercase mm would be minutes.
     */
    public static String DisplayDateFormat = "dd-MM-yyyy";
    public static String ApiDateFormat = "yyyy-MM-dd";
    /**
     * The same break tag appears inside MaintenanceMessage below.
     */
    public static String LineBreakHtml = "<br/>";

    /**
     * These slots have no initializers, so each is null until code elsewhere assigns it. Every
     * reader sees the single shared value, so a later assignment replaces it for all readers.
     */
    public static Context appContext;
    public static Activity primaryDialogHolder;
    public static Activity secondaryDialogHolder;
    public static Activity tertiaryDialogHolder;
    public static cl clientHolder;

    /**
     * MaintenanceMessage embeds break tags and typographic apostrophes, so it reads as intended
     * only where its text is rendered as HTML.
     */
    public static String NotFoundMessage = "The requested resource could not be found but may be available in the future.";
    public static String GenericErrorMessage = "A generic error message, given when an unexpected condition was encountered and no more specific message is suitable";
    public static String MaintenanceMessage = "We’ll be back soon!<br/>Sorry for the inconvenience as we’re performing some maintenance at the moment. We’ll be back online shortly!<br/>— Dev Team<br/>";
    public static String GatewayTimeoutMessage = "The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.";
    public static String InternalServerErrorMessage = "Internal Server Error";
    public static String UploadDirErrorMessage = "Oops! Failed create  Android File Upload directory";

    /**
     * Colour strings in hex form. The eight-digit ones start with an alpha pair, where ff means
     * fully opaque. WhiteColor has six digits and therefore carries no alpha pair.
     */
    public static String SuccessColor = "#ff43ba02";

    public static String ErrorColor = "#ffff4444";

    public static String WhiteColor = "#FFFFFF";

    public static String GrayColor = "#FFA9A7A8";

    public static String LogoutAction = "logout";

    public static String DoubleZero = "00";

    public static String PleaseWaitMessage = "please wait...";

    public static String VersionPrefix = "Version ";

    /**
     * Same id= ending as MarketDetailsUrlPrefix, but with an http scheme instead of the market
     * scheme.
     */
    public static String PlayStoreUrlPrefix = "http://play.google.com/store/apps/details?id=";

    /**
     * Each endpoint below is ApiBaseUrl plus a path that starts with a slash. The path's exact
     * letter case is part of the URL text, e.g. TransactionSearchUrl ends in /tranSearch with a
     * capital S while the others in this group are lowercase.
     */
    public static String LoginUrl = ApiBaseUrl + "/login";
    public static String LoginOtpUrl = ApiBaseUrl + "/loginOTP";
    public static String ForgotPasswordUrl = ApiBaseUrl + "/forgot";
    public static String RegisterUrl = ApiBaseUrl + "/register";
    public static String OperatorsUrl = ApiBaseUrl + "/operators";
    public static String GetOperatorUrl = ApiBaseUrl + "/getoperator";
    public static String TransactionsUrl = ApiBaseUrl + "/transactions";
    /**
     * Most variants here add a dmr suffix to the plain path, e.g. /transactions becomes
     * /transactionsdmr. MyStatementDmrUrl is built from mystatementnew plus dmr rather than from
     * mystatement.
     */
    public static String DmrTransactionsUrl = ApiBaseUrl + "/transactionsdmr";
    public static String RechargeUrl = ApiBaseUrl + "/recharge";
    public static String TransactionSearchUrl = ApiBaseUrl + "/tranSearch";
    public static String ComplaintUrl = ApiBaseUrl + "/complaint";
    public static String ChangePasswordUrl = ApiBaseUrl + "/change";
    public static String CommissionUrl = ApiBaseUrl + "/commission";
    public static String BanksUrl = ApiBaseUrl + "/banks";
    public static String SettingsUrl = ApiBaseUrl + "/getsettings";
    public static String FeedbackUrl = ApiBaseUrl + "/feedback";
    public static String LastTenTxnsUrl = ApiBaseUrl + "/getlasttentxns";
    public static String CreateUserUrl = ApiBaseUrl + "/createuser";
    public static String PackagesUrl = ApiBaseUrl + "/packages";
    public static String PaymentModesUrl = ApiBaseUrl + "/paymentmodes";
    public static String AddBalanceUrl = ApiBaseUrl + "/addbalance";
    public static String ReverseBalanceUrl = ApiBaseUrl + "/reversebalance";
    public static String UsersUrl = ApiBaseUrl + "/users";
    public static String SearchUserUrl = ApiBaseUrl + "/searchuser";
    public static String PaymentRequestUrl = ApiBaseUrl + "/paymentrequest";
    public static String MyPaymentRequestsUrl = ApiBaseUrl + "/mypaymentrequests";
    public static String DeletePaymentRequestUrl = ApiBaseUrl + "/paymentrequestdelete";
    public static String PaymentRequestsUrl = ApiBaseUrl + "/paymentrequests";
    public static String UpdatePaymentRequestStatusUrl = ApiBaseUrl + "/updatepaymentrequeststatus";
    public static String MyStatementUrl = ApiBaseUrl + "/mystatement";
    public static String MyStatementNewUrl = ApiBaseUrl + "/mystatementnew";
    public static String UpdateProfileUrl = ApiBaseUrl + "/updateprofile";
    public static String DownlineUsersUrl = ApiBaseUrl + "/getdownlineusers";
    public static String DownlineTransactionsUrl = ApiBaseUrl + "/getdownlinetransactions";
    public static String MyStatementDmrUrl = ApiBaseUrl + "/mystatementnewdmr";
    public static String NotificationsUrl = ApiBaseUrl + "/notifications";
    public static String ClearNotificationsUrl = ApiBaseUrl + "/clearnotifications";
    public static String TodaysReportUrl = ApiBaseUrl + "/todaysreport";
    public static String TodaysReportDmrUrl = ApiBaseUrl + "/todaysreportdmr";
    public static String FundTransferStatementUrl = ApiBaseUrl + "/fundtransferstatement";
    public static String FundTransferStatementDmrUrl = ApiBaseUrl + "/fundtransferstatementdmr";
    public static String FundReceivedStatementUrl = ApiBaseUrl + "/fundreceivedstatement";
    public static String FundReceivedStatementDmrUrl = ApiBaseUrl + "/fundreceivedstatementdmr";
    public static String UpdateKycUrl = ApiBaseUrl + "/updatekyc";

    /**
     * These plans sit on a separate service path under SiteBaseUrl rather than ApiBaseUrl, giving
     * a URL ending in /ws/dthcon/getplans.
     */
    public static String DthBaseUrl = SiteBaseUrl + "/ws/dthcon";
    public static String DthPlansUrl = DthBaseUrl + "/getplans";

    /**
     * Same joining scheme on a different base path. The suffixes mix camelCase and lowercase, e.g.
     * /getBalance beside /getbanks, so a new entry must copy the exact spelling the other side
     * expects.
     */
    public static String DmrSpaisaBaseUrl = SiteBaseUrl + "/ws/dmrSPaisa";
    public static String DmrSpaisaBalanceUrl = DmrSpaisaBaseUrl + "/getBalance";
    public static String DmrSpaisaValidateCustomerUrl = DmrSpaisaBaseUrl + "/validateCustomer";
    public static String DmrSpaisaRegisterCustomerUrl = DmrSpaisaBaseUrl + "/registerCustomer";
    public static String DmrSpaisaAddBeneficiaryUrl = DmrSpaisaBaseUrl + "/addBeneficiary";
    public static String DmrSpaisaAddBeneficiaryOtcUrl = DmrSpaisaBaseUrl + "/addBeneficiaryOTC";
    public static String DmrSpaisaAddBeneficiaryOtcResendUrl = DmrSpaisaBaseUrl + "/addBeneficiaryOTCResend";
    public static String DmrSpaisaBeneficiariesUrl = DmrSpaisaBaseUrl + "/getBeneficiaries";
    public static String DmrSpaisaRemitUrl = DmrSpaisaBaseUrl + "/remit";
    public static String DmrSpaisaDeleteBeneficiaryUrl = DmrSpaisaBaseUrl + "/deleteBeneficiary";
    public static String DmrSpaisaReInitializeUrl = DmrSpaisaBaseUrl + "/reInitialize";
    public static String DmrSpaisaBanksUrl = DmrSpaisaBaseUrl + "/getbanks";
    public static String DmrSpaisaTransactionHistoryUrl = DmrSpaisaBaseUrl + "/getTransactionHistory";
    public static String DmrSpaisaValidateBeneficiaryUrl = DmrSpaisaBaseUrl + "/validateBeneficiary";

    /**
     * WsBaseUrl is SiteBaseUrl plus /ws. The two callback URLs that follow sit at the site root
     * and end in .ashx, while the data URL after them is built on WsBaseUrl.
     */
    public static String WsBaseUrl = SiteBaseUrl + "/ws";
    public static String PayUSuccessCallbackUrl = SiteBaseUrl + "/callbackPayUSuccess.ashx";
    public static String PayUFailCallbackUrl = SiteBaseUrl + "/callbackPayUFail.ashx";
    public static String PayUDataUrl = WsBaseUrl + "/getPayUData";

    /**
     * These are display strings. Those containing a newline, such as PanApplicationLabel, break
     * onto two lines wherever the text is shown with newlines honoured. DataCardLabel and
     * DataCardSpacedLabel differ only by a space, and the DTH connection label has three separate
     * spellings. A text comparison against one of these variants therefore does not match the
     * others.
     */
    public static String PrepaidLabel = "Prepaid";
    public static String PostpaidLabel = "Postpaid";
    public static String DataCardLabel = "DataCard";
    public static String DataCardSpacedLabel = "Data Card";
    public static String DthLabel = "DTH";
    public static String DthConnectionLabel = "DTH Connection";
    public static String DthConnectionUpperLabel = "DTH CONNECTION";
    public static String ElectricityLabel = "Electricity";
    public static String GasLabel = "Gas";
    public static String UtilitiesLabel = "Utilities";
    public static String InsuranceLabel = "Insurance";
    public static String InsurancePaymentLabel = "Insurance Payment API";
    public static String LandlineLabel = "Landline";
    public static String PanApplicationLabel = "PAN\nApplication";
    public static String PanServiceAgentLabel = "PAN Service Agent (PSA)";
    public static String PremiumPaymentsLabel = "Premium\nPayments";
    public static String BusTicketLabel = "Bus\nTicket";
    public static String JioPhoneBookingLabel = "Jio Phone\nBooking";
    public static String CashWithdrawalLabel = "Cash\nWithdrawal";
    public static String ShoppingMallLabel = "Shopping\nMall";
    public static String NewDthConnectionLabel = "New DTH\nConnection";

    /**
     * Key strings whose values are often shorter than the field names, e.g. PasswordKey holds pwd
     * and FromDateKey holds dt1. Use the value, not the field name, when matching text elsewhere.
     */
    public static String TitleKey = "title";
    public static String MessageKey = "message";
    public static String JsonKey = "json";
    public static String UidKey = "uid";
    public static String PasswordKey = "pwd";
    public static String IpKey = "ip";
    public static String LocationKey = "location";
    public static String RegistrationIdKey = "regid";
    public static String OtpKey = "otp";
    public static String MobileKey = "mobile";
    public static String EmailKey = "email";
    public static String NameKey = "name";
    public static String FirstNameKey = "fname";
    public static String LastNameKey = "lname";
    public static String DobKey = "dob";
    public static String AadhaarNumberKey = "aadhaarnumber";
    public static String PanCardKey = "pancard";
    public static String GstinKey = "gstin";
    public static String AadhaarCopyKey = "aadhaarcopy";
    public static String PanCopyKey = "pancopy";
    public static String ApiTokenKey = "apiToken";
    public static String OffsetKey = "offset";
    public static String RowsKey = "rows";
    public static String FromDateKey = "dt1";
    public static String ToDateKey = "dt2";

    /**
     * Some numbers are stored as strings (FiftyString, TenString, ZeroString) and others as ints
     * (ZeroInt, DefaultPageSize). The string forms concatenate straight into text, but they need
     * parsing before any arithmetic.
     */
    public static String FiftyString = "50";
    public static String ZeroString = "0";
    public static int ZeroInt = 0;
    public static String TenString = "10";
    /**
     * Both flags are plain non-final booleans, so any code can flip them for every reader.
     */
    public static boolean defaultEnabledFlag = true;
    public static boolean defaultDisabledFlag = false;
    public static int DefaultPageSize = 20;
    public static int ZeroCount = 0;
    public static String MobileNumberKey = "mn";
    public static String FormatKey = "format";
    public static String OperatorKey = "op";
    public static String AmountKey = "amt";
    public static String Field1Key = "field1";
    public static String Field2Key = "field2";
    public static String RequestIdKey = "reqid";
    public static String OldPasswordKey = "oldpassword";
    public static String NewPasswordKey = "newpassword";
    public static int DefaultTimeoutMs = 5000;
    public static String ZeroCode = "0";
    public static boolean cacheEnabledFlag = true;

    public static String OneValue = "ONE";
    public static String ColonSeparator = ":";

    /**
     * Screen titles. RechargeCommissionTitle keeps a trailing space and DashboardTitle a capital B
     * inside the word, so any text comparison against them must use these exact spellings.
     */
    public static String ReportsTitle = "Reports";
    public static String DashboardTitle = "DashBoard";
    public static String RechargeHistoryTitle = "Recharge History";
    public static String DmrHistoryTitle = "DMR History";
    public static String DownlineTransactionHistoryTitle = "DownLine Transaction History";
    public static String TransactionSearchTitle = "Transaction Search";
    public static String RechargeCommissionTitle = "Recharge Commission ";
    public static String BankDetailsTitle = "Bank Details";
    public static String PaymentRequestTitle = "Payment Request";
    public static String AccountFillsTitle = "Account Fills";
    public static String DmrAccountFillsTitle = "DMR Account Fills";
    public static String UserPaymentRequestTitle = "User Payment Request";
    public static String ViewBillTitle = "View Bill";
    public static String KycUpdateTitle = "KYC Update";
    public static String ProfileTitle = "Profile";
    public static String ChangePasswordTitle = "Change Password";
    public static String NotificationsTitle = "Notifications";
    public static String ContactUsTitle = "Contact Us";
    public static String AboutUsTitle = "About Us";
    public static String FeedbackTitle = "Share Your Feedback";
    public static String LogoutTitle = "Logout";
    public static String SpaceString = " ";
    public static String FundTransferStatementTitle = "Fund Transfer Statement";
    public static String DmrFundTransferStatementTitle = "DMR Fund Transfer Statement";
    public static String FundReceivedStatementTitle = "Fund Received Statement";
    public static String DmrFundReceivedStatementTitle = "DMR Fund Received Statement";
    public static String RetailerPanelTitle = "Retailer Panel";
    public static String DistributorPanelTitle = "Distributor Panel";
    public static String MasterDistributorPanelTitle = "Master Distributor Panel";
    public static String SuperDistributorPanelTitle = "Super Distributor Panel";

    /**
     * These labels hold the same text as the four panel titles above but are separate fields.
     * Changing one set leaves the other as it was.
     */
    public static String RetailerPanelLabel = "Retailer Panel";
    public static String DistributorPanelLabel = "Distributor Panel";
    public static String MasterDistributorPanelLabel = "Master Distributor Panel";
    public static String SuperDistributorPanelLabel = "Super Distributor Panel";

    /**
     * Plain strings whose text spells method names with parentheses; reading them calls nothing.
     */
    public static String OnCreateMarker = "oncreate()";
    public static String SetAnimationLoginMarker = "setAnimationLogin()";
    public static String AnimationLogin2Marker = "animationLogin2()";
    public static String AnimationLogin3Marker = "animationLogin3()";
    /**
     * Balance prefixes end in the rupee sign and a space, so an amount is appended directly after
     * them.
     */
    public static String AccountBalanceMessage = "Account Balance is \n \u20B9 ";
    public static String BalanceMessage = "Balance : \u20B9 ";
    /**
     * CreditSuffix and DebitSuffix start with a space, so RupeePrefix followed by 100 and
     * CreditSuffix gives the rupee sign, a space, 100, a space and CR.
     */
    public static String RupeePrefix = "\u20b9 ";
    public static String MainWalletLabel = "Main ";
    public static String DmrWalletLabel = "DMR ";
    public static String CreditSuffix = " CR";
    public static String DebitSuffix = " DR";
    public static String CardBalanceLabel = "\uf0d6 Card Balance \u20B9 ";
    public static String TransferLimitLabel = "\uf283 Transfer Limit Available \u20B9 ";
    /**
     * This text is identical to DeductWarningMessage below. ValidateBeneficiaryWarning3 further
     * down differs only in the deducted amount, 3 instead of 5. ValidateBeneficiaryQuestion
     * repeats just the final question.
     */
    public static String ValidateBeneficiaryWarning5 = "This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    public static String YourAccountBalanceMessage = "Your Account Balance is \n \u20B9 ";

    /**
     * These keys mix camelCase values such as mothersMaidenName and benAccountNumber with
     * all-lowercase ones such as otcrefcode. The value's exact case is the string that other code
     * receives.
     */
    public static String SessionKey = "session";
    public static String NumberKey = "number";
    public static String PinKey = "pin";
    public static String FullFirstNameKey = "firstname";
    public static String FullLastNameKey = "lastname";
    public static String MothersMaidenNameKey = "mothersMaidenName";
    public static String StateCodeKey = "statecode";
    public static String BirthdayKey = "birthday";
    public static String GenderKey = "gender";
    public static String AddressKey = "address";
    public static String BeneficiaryAccountNumberKey = "benAccountNumber";
    public static String BeneficiaryNickKey = "benNick";
    public static String BeneficiaryIfscKey = "benIFSC";
    public static String BeneficiaryNameKey = "benName";
    public static String BeneficiaryMobileKey = "benMobile";
    public static String OtcKey = "otc";
    public static String OtcRefCodeKey = "otcrefcode";
    public static String BeneficiaryCodeKey = "benecode";
    public static String BeneficiaryIfscCodeKey = "beneifsc";
    public static String AmountValueKey = "amount";
    public static String TransRefIdKey = "transRefId";
    public static String ImpsTypeKey = "impstype";
    public static boolean OtcEnabledFlag = true;
    public static String OtcLabel = "OTC";
    public static String CustomerTypeLabel = "CUST";
    public static String IfscLabel = "IFSC";

    /**
     * Role-style values differ in case and form: UserLabel is lowercase, and the two top levels
     * are abbreviated to MDealer and SDealer. Text compared against them must match case as well
     * as spelling.
     */
    public static String RoleKey = "role";
    public static String PackageIdKey = "packageid";
    public static String UsernameKey = "username";
    public static String AddressLabel = "Address";
    public static String UserLabel = "user";
    public static String VendorLabel = "Vendor";
    public static String DealerLabel = "Dealer";
    public static String MasterDealerLabel = "MDealer";
    public static String SuperDealerLabel = "SDealer";
    public static boolean TrueFlagA = true;
    public static boolean TrueFlagB = true;
    public static boolean FalseFlagA = false;

    public static String PaymentModeIdKey = "paymentmodeid";
    public static String PaymentInfoKey = "paymentinfo";
    public static String BankIdKey = "bankid";
    public static String InputKey = "input";
    public static String TypeKey = "type";
    public static String PrIdKey = "prid";
    public static String StatusKey = "status";
    public static String FromKey = "from";
    public static String ToKey = "to";
    public static String IdKey = "id";

    /**
     * An explicit null here has the same effect as no initializer; these slots stay empty until
     * code elsewhere fills them.
     */
    public static Activity paymentDialogHolder = null;
    public static Activity transferDialogHolder = null;
    public static bz0 spaisaItemHolder = null;

    public static String DeductWarningMessage = "This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    /**
     * The values bencode, orgackno, acname, bank, ifsc and acno recur in separate fields in the
     * groups below. Editing one field leaves its like-valued twins unchanged.
     */
    public static String BenCodeKey = "bencode";

    public static String OrgAckNoKey = "orgackno";
    public static String AccountNameKey = "acname";
    public static String BankKey = "bank";
    public static String IfscKey = "ifsc";
    public static String AccountNumberKey = "acno";
    /**
     * TransferTypeKey holds the same type as TypeKey, and AmountFieldKey the same amount as
     * AmountValueKey. They are distinct fields that can drift apart if only one is edited.
     */
    public static String TransferTypeKey = "type";
    public static String AmountFieldKey = "amount";
    public static String TranIdKey = "tranid";

    public static int ZeroIndex = 0;

    /**
     * Unlike SiteBaseUrl, this base ends with a slash and the path pieces end with one too. The
     * pieces therefore join without adding a slash of their own: base, then ws/rbldmr/, then Login
     * gives a URL ending in ws/rbldmr/Login.
     */
    public static String PrimaryBaseUrl = "https://www.topup-portal.example/";
    public static String MobileApiPath = "ws/mobile/v5/";
    public static String RblDmrPath = "ws/rbldmr/";

    /**
     * These URLs are final and cannot be reassigned. They are not compile-time constants, because
     * the base and path fields they read are not final. They are still computed during class
     * initialization, so they must stay below those fields.
     */
    public static final String RblLoginUrl = PrimaryBaseUrl + RblDmrPath + "Login";
    public static final String RblKeepAliveUrl = PrimaryBaseUrl + RblDmrPath + "KeepAlive";
    public static final String RblQueryRegistrationUrl = PrimaryBaseUrl + RblDmrPath + "QueryRegistration";
    public static final String RblSenderRegistrationUrl = PrimaryBaseUrl + RblDmrPath + "SenderRegistration";

    public static final String RblQueryBeneficiaryListUrl = PrimaryBaseUrl + RblDmrPath + "QueryBeneficiaryList";
    public static final String RblBeneficiaryRegistrationUrl = PrimaryBaseUrl + RblDmrPath + "BeneficiaryRegistration";
    public static final String RblResendBeneficiaryOtpUrl = PrimaryBaseUrl + RblDmrPath + "ReSendBeneficiaryRegistrationOTP";
    public static final String RblValidateBeneficiaryRegistrationUrl = PrimaryBaseUrl + RblDmrPath + "ValidateBeneficiaryRegistration";
    public static final String RblDeactivateBeneficiaryUrl = PrimaryBaseUrl + RblDmrPath + "DeactivateBeneficiary";
    public static final String RblValidateDeactivateBeneficiaryUrl = PrimaryBaseUrl + RblDmrPath + "ValidateDeactivateBeneficiary";

    public static final String RblHistoryUrl = PrimaryBaseUrl + RblDmrPath + "gethistory";

    public static final String RblValidateRefundAcVerifyUrl = PrimaryBaseUrl + RblDmrPath + "ValidateRefundTransactionAcVerify";
    public static final String RblRefundTransactionUrl = PrimaryBaseUrl + RblDmrPath + "RefundTransaction";
    public static final String RblValidateRefundTransactionUrl = PrimaryBaseUrl + RblDmrPath + "ValidateRefundTransaction";

    /**
     * These two use MobileApiPath rather than the DMR path, so they land under ws/mobile/v5. The
     * second differs from RechargeUrl only by its capital R.
     */
    public static final String RblRechargeUrl = PrimaryBaseUrl + MobileApiPath + "Rechargerbl";
    public static final String RblMobileRechargeUrl = PrimaryBaseUrl + MobileApiPath + "Recharge";

    /**
     * Each label ends in a colon and a space, so a value is appended straight after it.
     */
    public static String BankNameLabel = "Bank Name : ";
    public static String BankAccountNumberLabel = "Bank Account Number : ";
    public static String BankIfscCodeLabel = "Bank IFSC Code : ";
    public static String TransferTypeLabel = "Transfer Type : ";
    public static String StatusLabel = "Status : ";
    public static String AmountLabel = "Amount : ";
    public static String TransIdLabel = "Trans ID : ";
    public static String TimestampLabel = "Timestamp : ";

    public static Activity limitDialogHolder = null;
    public static String TransferLimitAvailableLabel = "\uf283 Transfer Limit Available";
    public static String ValidateBeneficiaryWarning3 = "This will deduct \u20B9 3 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    /**
     * Another service base under SiteBaseUrl. The last URL in this group, EkoRechargeUrl, is built
     * from ApiBaseUrl instead of this base.
     */
    public static String EkoDmrBaseUrl = SiteBaseUrl + "/ws/ekodmr";
    public static String EkoGetCustomersUrl = EkoDmrBaseUrl + "/GetCustomers";
    public static String EkoCreateCustomerUrl = EkoDmrBaseUrl + "/CreateCustomer";
    public static String EkoVerificationUrl = EkoDmrBaseUrl + "/Verification";
    public static String EkoAddRecipientUrl = EkoDmrBaseUrl + "/AddReceipent";
    public static String EkoGetRecipientUrl = EkoDmrBaseUrl + "/GetReceipent";
    public static String EkoGetAllRecipientsUrl = EkoDmrBaseUrl + "/GetAllReceipents";
    public static String EkoDeleteRecipientUrl = EkoDmrBaseUrl + "/DeleteReceipent";
    public static String EkoHistoryUrl = EkoDmrBaseUrl + "/gethistory";
    public static String EkoSendMoneyUrl = EkoDmrBaseUrl + "/SendMoney";
    public static String EkoResendRefundOtpUrl = EkoDmrBaseUrl + "/ResendRefundOtp";
    public static String EkoRefundUrl = EkoDmrBaseUrl + "/Refund";
    public static String EkoRechargeUrl = ApiBaseUrl + "/rechargeeko";

    /**
     * These keys use snake_case, unlike the camelCase and lowercase keys above. Several share
     * values with earlier fields, e.g. bencode, acname, acno and ifsc.
     */
    public static String EkoCustIdKey = "cust_id";
    public static String EkoRecipientNameKey = "recipient_name";
    public static String EkoRecipientMobileKey = "recipient_mobile";
    public static String EkoRecipientIdKey = "recipient_id";
    public static String EkoBankIdKey = "bank_id";
    public static String EkoClientRefIdKey = "client_ref_id";
    public static String EkoHoldTimeoutKey = "hold_timeout";
    public static String EkoStateKey = "state";
    public static String EkoAuthTypeKey = "auth_type";
    public static String EkoAuthKey = "auth";
    public static String EkoChannelKey = "channel";
    public static String EkoTransactionIdKey = "t_id";
    public static String EkoBidKey = "bid";
    public static String EkoIdKey = "id";
    public static String EkoBenCodeKey = "bencode";
    public static String EkoBankKey = "bank";
    public static String EkoAccountNameKey = "acname";
    public static String EkoAccountNumberKey = "acno";
    public static String EkoIfscKey = "ifsc";
    public static String EkoImpsScheduledKey = "is_imps_scheduled";
    public static String EkoMobileKey = "mob";
    public static String EmptyString = "";
    public static String EkoAgentKey = "agent";
    public static String EkoAmountKey = "amt";
    public static String EkoTidKey = "tid";
    public static String EkoTxnKey = "txn";

    /**
     * These slots start null, like the other holder slots, and are filled only by code elsewhere.
     */
    public static Activity remitterDialogHolder = null;
    public static Activity beneficiaryDialogHolder = null;
    public static bz0 ekoItemHolder = null;
    public static a21 ekoExtraHolder = null;

    /**
     * Same host-with-slash layout and the same mobile path text as PrimaryBaseUrl and
     * MobileApiPath, held in separate fields. IpayRechargeUrl below therefore has exactly the same
     * text as RblMobileRechargeUrl.
     */
    public static String IpayBaseUrl = "https://www.topup-portal.example/";
    public static String IpayMobileApiPath = "ws/mobile/v5/";
    public static String IpayDmrPath = "ws/ipaydmr/";

    public static String IpayBankDetailsUrl = IpayBaseUrl + IpayDmrPath + "bank_details";
    public static String IpayKycRemitterUrl = IpayBaseUrl + IpayDmrPath + "kyc_remitter";
    public static String IpayKycRemitterValidateUrl = IpayBaseUrl + IpayDmrPath + "kyc_remitter_validate";
    public static String UploadKycLimitMessage = "Upload KYC to increase limit";
    public static String KycPendingMessage = "Your KYC details Pending For Approval.....";
    public static String IpayRemitterDetailsUrl = IpayBaseUrl + IpayDmrPath + "remitter_details";
    public static String IpayRemitterResendOtpUrl = IpayBaseUrl + IpayDmrPath + "remitter_resendotp";
    public static String IpayRemitterValidateUrl = IpayBaseUrl + IpayDmrPath + "remitter_validate";
    public static String IpayHistoryUrl = IpayBaseUrl + IpayDmrPath + "gethistoryipaydmr";

    /**
     * Final URLs built from the non-final fields above. They are computed during class
     * initialization and must stay below those fields.
     */
    public static final String IpayBanksUrl = IpayBaseUrl + IpayDmrPath + "getbanks";

    public static final String IpayBeneficiaryRegisterUrl = IpayBaseUrl + IpayDmrPath + "beneficiary_register";
    public static final String IpayBeneficiaryResendOtpUrl = IpayBaseUrl + IpayDmrPath + "beneficiary_resend_otp";
    public static final String IpayBeneficiaryRegisterValidateUrl = IpayBaseUrl + IpayDmrPath + "beneficiary_register_validate";

    public static final String IpayRechargeUrl = IpayBaseUrl + IpayMobileApiPath + "Recharge";
    public static final String IpayRechargeAltUrl = IpayBaseUrl + IpayMobileApiPath + "rechargeipay";

    public static final String IpayBeneficiaryRemoveUrl = IpayBaseUrl + IpayDmrPath + "beneficiary_remove";
    public static final String IpayBeneficiaryRemoveValidateUrl = IpayBaseUrl + IpayDmrPath + "beneficiary_remove_validate";

    public static String ValidateBeneficiaryQuestion = "Are you sure to validate this beneficiary account?";

    public static String IpayBenCodeKey = "bencode";
    public static String IpayOrgAckNoKey = "orgackno";
    public static String IpayAccountNameKey = "acname";
    public static String IpayBankKey = "bank";
    public static String IpayIfscKey = "ifsc";
    public static String IpayAccountNumberKey = "acno";
    public static String IndiaDialPrefix = "+91 ";
    public static String OtpVerificationMessage = "Otp verification...";
    /**
     * Each limit label ends with a newline and the rupee sign, so an appended amount goes on a
     * second line under the caption.
     */
    public static String TotalLimitLabel = "Total Limit\n\u20B9 ";
    public static String ConsumedLabel = "Consumed\n\u20B9 ";
    public static String RemainingLabel = "Remaining\n\u20B9 ";

    /**
     * The placeholder names are spliced into the URLs below as literal text when the class
     * initializes. Each URL ends with an ApiToken parameter that has an empty value, so appending
     * a token string to the end fills that value.
     */
    public static String RechNumberPlaceholder = "RECH_NUMBER";
    public static String OpCodePlaceholder = "OP_CODE";
    public static String TokenPlaceholder = "TOKEN";
    /**
     * The offers and customer-info URLs carry both the number and operator placeholders. The two
     * bill URLs that follow carry only the number placeholder.
     */
    public static String OffersCheckUrl = "https://api.plan-service.example/ws/appofferscheck.asp?RechMob=" + RechNumberPlaceholder + "&OPC=" + OpCodePlaceholder + "&ApiToken=";
    public static String DthCustomerInfoUrl = "https://api.plan-service.example/ws/appdthgetcust.asp?RechMob=" + RechNumberPlaceholder + "&OPC=" + OpCodePlaceholder + "&ApiToken=";
    public static String LicBillUrl = "https://api.plan-service.example/ws/ws_api/view_bill/lic.asp?RechMob=" + RechNumberPlaceholder + "&ApiToken=";
    public static String CescBillUrl = "https://api.plan-service.example/ws/ws_api/view_bill/cesc.asp?RechMob=" + RechNumberPlaceholder + "&ApiToken=";
    public static String OffersKey = "ADIS_OFFERS";

    public static yt0 offersHolderA = null;
    public static yt0 offersHolderB = null;

    public static String InputNumberKey = "INPUTNUMBER";
    public static String MobileTypeKey = "MOBILE";
    public static String DthTypeKey = "DTH";
    public static String MplanTokenKey = "MPLAN_TOKEN";
    public static String MplanCircleKey = "MPLAN_CIRCLE";
    public static String MplanOperatorKey = "MPLAN_OP";
    public static String MplanNumberKey = "MPLAN_NO";
    public static String SimpleROfferKey = "SIMPLE_ROFFER";
    public static String SimpleTypeKey = "SIMPLE";
    public static String ROfferTypeKey = "ROFFER";

    /**
     * AadhaarNumberParamKey and PanCardParamKey repeat the values of AadhaarNumberKey and
     * PanCardKey above. The separate front and back copy keys sit beside the single
     * AadhaarCopyKey.
     */
    public static String AadhaarNumberParamKey = "aadhaarnumber";
    public static String AadhaarCopyFrontKey = "aadhaarcopyfront";
    public static String AadhaarCopyBackKey = "aadhaarcopyback";
    public static String ProfileImageKey = "profileimage";
    public static String ShopImageKey = "shopimage";
    public static String PanCardParamKey = "pancard";

    /**
     * The two bases are on different hosts. Every plan URL below uses the first base and ends in
     * .asp, except the operator check, which uses the alternate host and has no extension.
     */
    public static String PlanApiBaseUrl = "https://api.plan-service.example/ws/NewApiVio/";
    public static String PlanApiAltBaseUrl = "https://www.plan-service-net.example/ws/NewApiVio/";
    public static String PlanApiMobilePlansUrl = PlanApiBaseUrl + "MobilePlans.asp";
    public static String PlanApiMobileROfferUrl = PlanApiBaseUrl + "MobileROffer.asp";
    public static String PlanApiDthPlansUrl = PlanApiBaseUrl + "DTHPlans.asp";
    public static String PlanApiDthInfoUrl = PlanApiBaseUrl + "DTHInfo.asp";
    public static String PlanApiDthRefreshDeviceUrl = PlanApiBaseUrl + "DTHRefreshDevice.asp";
    public static String PlanApiCheckOperatorUrl = PlanApiAltBaseUrl + "CheckOperator";
    public static String PlanApiPrepaidInfoUrl = PlanApiBaseUrl + "PrepaidInfo.asp";
    public static String PlanApiPostPaidValidationUrl = PlanApiBaseUrl + "PostPaidValidation.asp";

    /**
     * These key values are capitalised, unlike most keys in the class. The two FieldKey entries
     * below repeat ApiToken and OpCode in separate fields.
     */
    public static String PlanApiUserNameKey = "UserName";
    public static String PlanApiTokenKey = "ApiToken";
    public static String PlanApiOpCodeKey = "OpCode";
    public static String PlanApiCircleCodeKey = "CircleCode";
    public static String PlanApiNumberKey = "Number";

    public static String PlanApiTokenFieldKey = "ApiToken";
    public static String PlanApiOpCodeFieldKey = "OpCode";

    public static String PlanApiTypeKey = "type";
    public static String OperatorCodeKey = "OPCODE";
    public static String OperatorIconKey = "OPICON";
    public static String OperatorNameKey = "OPNAME";
    public static String OperatorCircleKey = "CIRCLE";

    /**
     * The product 60 * 60 is evaluated once to 3600 and stored as a long.
     */
    public static long CacheTtlSeconds = 60 * 60;

    public static String RealRoboDthInfoUrl = "https://realrobo.in/check/dthinfo?key=YOUR_API_KEY&uid=YOUR_USER_ID&custnumber=";
    /**
     * These fragments start with an ampersand, so they extend a URL that already carries a query
     * string.
     */
    public static String RealRoboOperatorParam = "&operator=";
    public static String RealRoboROfferUrl = "https://realrobo.in/check/roffer?key=YOUR_API_KEY&uid=YOUR_USER_ID&operator=";
    public static String RealRoboCustNumberParam = "&custnumber=";

    /**
     * The same text as SiteBaseUrl, with no trailing slash, held as a separate field.
     */
    public static String SiteRootUrl = "https://www.topup-portal.example";
}
