package com.talrenia.yubuild.base;

import android.os.Environment;

import com.talrenia.netlib.net.DomainConstants;

/**
 * App-wide keys, request codes and addresses. The server addresses are mutable statics on the host
 * of DomainConstants.API_BASE_URL, so they can be pointed elsewhere together with it.
 */
public class Constants {

    /**
     * SharedPreferences keys: login token, the LoginResponse as JSON, the push registration id and
     * the first-start flag.
     */
    public static final String AUTH = "authorization";
    public static final String USERINFO = "userInfo";
    public static final String JPUSH_ID = "jpushId";
    public static final String FirstInstall = "firstInstall";

    /**
     * startActivityForResult request codes.
     */
    public static final int REQUEST_CODE_BACK = 100;
    public static final int REQUEST_CODE_BACK_CONTACT = 101;
    public static final int REQUEST_CODE_ALBUM = 102;
    public static final int SCAN_CODE = 103;

    /**
     * Extra under which CaptureScanActivity returns the decoded text.
     */
    public static final String SCAN_RESULT = "scanResult";

    /**
     * Handler message arg1 of the polling screens.
     */
    public static final int LOOP_DATA = 111;

    /**
     * FileProvider authority, as declared in the manifest.
     */
    public static final String FILE_PROVIDER = "com.talrenia.yubuild.fileprovider";

    /**
     * Folder for downloaded and generated files, ending with "/".
     */
    public static String FilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yubuild/";

    /**
     * MIME types handed to the media scanner before CAD drawings (.dwg/.dxf) are listed.
     */
    public static final String[] mimeTypes = {"image/vnd.dwg", "image/vnd.dxf"};

    /**
     * The project chosen last; several screens read it instead of an intent extra.
     */
    public static String projectId = "";

    /**
     * Multipart upload (fields file, type, name); answers {success, data}.
     */
    public static String UPLOAD_FILE = DomainConstants.API_BASE_URL + "info/upload";

    /**
     * Base address of the uploadTable download (APIService.getUploadTable).
     */
    public static String DOWNLOAD_URL = DomainConstants.API_BASE_URL + "info/";

    /**
     * The voucher template: where it is downloaded from and where DownloadUtil keeps it.
     */
    public static String project_template_download = DomainConstants.API_BASE_URL + "info/template/project_template.docx";
    public static String project_template_file = FilePath + "project_template.docx";

    /**
     * Web pages: app share/download page, construction-party sign-up link, agreements.
     */
    public static String share_app_url = DomainConstants.API_BASE_URL + "h5/share.html";
    public static String COPY_URL = DomainConstants.API_BASE_URL + "h5/register.html";
    public static String url_service_agreement = DomainConstants.API_BASE_URL + "h5/service_agreement.html";
    public static String url_privacy_protection = DomainConstants.API_BASE_URL + "h5/privacy_protection.html";
}
