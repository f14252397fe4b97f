/*
 * Builds every server endpoint URL from one base address, read from the system property
 * clinic.baseUrl with a built-in default when the property is unset. The base is resolved once,
 * when the class first loads. Each endpoint constant is that base plus "/api/" plus a path, so all
 * requests go to whichever host was configured at that moment.
 */
package ir.zalrorex.zalrorex.app;

public class ApiEndpoints {

    /**
     * Reads the property on every call, but the constants below keep the value seen at class
     * initialization. Setting the property later changes this result but not the constants.
     */
    public static String getBaseUrl() {
        return System.getProperty("clinic.baseUrl", "https://www.clinic.example");
    }

    /**
     * Ends in a slash so each endpoint only appends a bare path. With the property unset,
     * appDataUrl becomes the default host followed by "/api/appData".
     */
    public static final String BASE_URL = getBaseUrl() + "/api/";

    // Get version of app
    public static final String checkVersionUrl = BASE_URL + "checkVersion.php";

    /**
     * Like checkVersionUrl, this points at a .php script, whereas the endpoints below carry no
     * file extension.
     */
    public static final String sendRequestUrl = BASE_URL + "sendRequest.php";

    // Get application data
    public static final String appDataUrl = BASE_URL + "appData";

    // Request validation code
    public static final String requestValidationUrl = BASE_URL + "requestValidation";

    // Check validation code
    public static final String checkValidationCodeUrl = BASE_URL + "checkValidationCode";

    ////////////////////////////////////////////////////////////////////////

    // Person List Percent EndPoint
    public static final String listPercentPersonCancelUrl = BASE_URL + "listPercentPersonCancel";
    public static final String listPercentPersonDoingUrl = BASE_URL + "listPercentPersonDoing";
    public static final String listPercentPersonCheckoutUrl = BASE_URL + "listPercentPersonCheckout";
    public static final String listPercentPersonEndWorkUrl = BASE_URL + "listPercentPersonEndWork";
    public static final String listPercentPersonUrl = BASE_URL + "listPercentPerson";

    // Calculate commission
    public static final String calculateCommissionUrl = BASE_URL + "calculatePoursant";

    // View Settlement Information
    public static final String viewSettlementUrl = BASE_URL + "viewSettlement";


    // List messages
    public static final String listMessageUrl = BASE_URL + "listMassage";

    // Criticism and suggestions
    public static final String criticismSuggestionUrl = BASE_URL + "criticismSuggestion";

    // View income chart
    public static final String incomeChartUrl = BASE_URL + "incomeChart";

    // Calculate Bills
    public static final String calculateBillsUrl = BASE_URL + "calculateBills";

}
