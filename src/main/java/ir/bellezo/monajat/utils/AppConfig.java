/*
 * Holds static configuration strings: a private bug-report URL returned by a getter, and two
 * public key names.
 */
package ir.bellezo.monajat.utils;

public class AppConfig {
    private static String INSERT_BUG_URL = "http://reports.example/app/trace/insert-bug.php";
    public static String SETTING_KEY = "SETTING";
    public static String LIGHT_MODE_KEY = "LIGHT_MODE";

    public static String getBugReportUrl(){
        return INSERT_BUG_URL;
    }
}
