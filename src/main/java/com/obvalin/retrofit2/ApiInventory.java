/*
 * Holds the relative request paths that ApiInterface uses in its HTTP method annotations.
 * Interface fields are implicitly public static final, and as compile-time constants they can
 * appear inside annotations; the interface itself is package-private, so only code in this
 * package, ApiInterface among it, can refer to the names.
 */
package com.obvalin.retrofit2;

interface ApiInventory {



    /*----------------------FLEET APIs CALLS-----------------------*/
    String FLEET_CREATE_TASK = "/fleet_create_multiple_tasks";
    String FLEET_SIGNUP = "/fleet_signup";
    /**
     * The only path with no leading slash: Retrofit resolves it against the base URL and keeps
     * that URL's path, whereas the slash-prefixed paths replace it and start at the host root.
     * With a base whose path is /app/, this becomes /app/api/v2/fleet_signup while FLEET_SIGNUP
     * becomes /fleet_signup.
     */
    String FLEET_SIGNUP_MULTIPART = "api/v2/fleet_signup";
    String FLEET_LOGIN = "/fleet_login";
    String FLEET_ACCESS_TOKEN_LOGIN = "/fleet_access_token_login";
    String FLEET_FORGOT_PASSWORD_FROM_EMAIL = "/fleet_forgot_password_from_email";
    String FLEET_LOGOUT = "/fleet_logout";
    String FLEET_CHANGE_PASSWORD = "/fleet_change_password";
    String GET_FLEET_HISTORY = "/get_fleet_history";
    String CHANGE_FLEET_STATUS = "/change_fleet_status";
    String VIEW_SIGNUP_FLEET = "/view_signup_fleet";
    /**
     * Shared by editProfile and uploadProfilePic, so changing it moves both the form and the
     * multipart profile update.
     */
    String EDIT_PROFILE_INFORMATION = "/edit_profile_information2";
    String VIEW_TASKS = "/view_tasks";
    String VIEW_TASKS_FOR_DATE = "/view_tasks_for_date";
    String EDIT_TASK = "/fleet/edit_task";
    String CHANGE_JOB_STATUS = "/change_job_status";
    /**
     * Differs from CHANGE_JOB_STATUS only by the /fleet/ prefix; separate methods use the two, so
     * swapping them sends a request to the other route.
     */
    String AGENT_CHANGE_JOB_STATUS = "/fleet/change_job_status";
    String PUNCH_IN_OUT = "/punch_in_out";
    String VIEW_TASK_VIA_ID = "/view_task_via_id";
    String DELETE_TASK_DETAIL = "/delete_task_detail";
    String UPDATE_TASK_DETAIL = "/update_task_detail";
    String UPDATE_OFFLINE_DATA = "/update_offline_data";
    String GET_SUPPORT_EMAIL = "/get_support_email";
    String SCAN_TASKS = "/scan_tasks";
    String AUTHENTICATE_FACE_IMAGE = "/authenticate_face_image";
    String ADD_TASK_DETAILS = "/add_task_details";
    /**
     * Each driver report has its own route here, matched one to one by a method in ApiInterface.
     */
    String GET_DRIVER_REPORTS = "/get_driver_data";
    String GET_DRIVER_IDEAL_DUTY = "/get_driver_data_ideal_duty";
    String GET_DRIVER_ACTUAL_DUTY = "/get_driver_data_actual_duty";
    String GET_DRIVER_PENALTIES = "/get_driver_penalties";
    String GET_DRIVER_COMPLETED_ORDERS = "/get_driver_completed_orders_data";
    String GET_DRIVER_DISTANCE = "/get_driver_distance_data";
    String GET_DRIVER_LATE_LOGIN = "/get_driver_late_login_data";
    String GET_DRIVER_NO_SHOW = "/get_driver_no_show_data";
    String GET_DRIVER_COD_AMOUNT = "/get_driver_cod_amount_data";
    /**
     * Used by getDriverCODPendingAmount although the route is the deposits one.
     */
    String GET_DRIVER_COD_PENDING_AMOUNT = "/get_driver_deposits";
    String VERIFY_OTP = "/verify_fleet_signup_otp";
    String RESEND_OTP = "/resend_signup_otp";
    /**
     * GET_ALL_LANG and GET_APP_TRANSLATIONS are the two /jungle/ routes and, besides the place
     * lookups, the only ones sent with GET.
     */
    String GET_ALL_LANG = "/jungle/get_languages";
    String SET_DAY_AVAILABILITY = "/set_day_availablilty";
    String GET_WEEK_AVAILABILITY = "/get_week_availablilty";
    String GET_NEW_TASKS = "/get_new_tasks";
    String GET_RELATED_TASK = "/get_related_tasks_fleet";
    String GET_ATTENDANCE_HISTORY = "/get_attendance_history";
    String REPORT_PUNCH_IN_ISSUE = "/report_punch_in_issue";
    String GET_FREELANCER_JOBS = "/get_freelancer_jobs";
    String DECLINE_FREELANCER_JOB = "/decline_freelancer_job";
    String UPLOAD_REFERENCE_DOCUMENTS = "/upload_docs";
    String UPLOAD_REFERENCE_IMAGES = "/upload_reference_images";
    String INSERT_CHECKR_FLEET = "/insert_checkr_fleet";
    String GET_TEAMS_TAGS_ONSIGNUP = "/get_teams_tags_onsignup";
    String SUBMIT_SIGNUP_TEMPLATE = "/submit_signup_template";
    String FETCH_FLEET_WEEKLY_JOB_REPORT = "/fetch_fleet_weekly_job_report";
    String FETCH_FLEET_JOB_REPORT = "/fetch_fleet_job_report";
    String GET_TEMPLATES = "/get_templates";
    String UPDATE_TABLE_CUSTOM_FIELDS = "/update_tb_custom_field";
    String MASKING = "/masking";
    String GENERATE_OPENTOK_SESSION = "/generate_fleet_to_customer_opentok_session";
    String CHANGE_OPENTOK_STATUS = "/change_opentok_status";
    String RECORD_VIDEO = "/record_opentok_video_call";
    String STOP_RECORDING = "/stop_recording";
    String GET_APP_TRANSLATIONS = "/jungle/get_app_translations";
    String REGISTER_STRIPE_ACCOUNT = "/register_stripe_account";
    String GET_STRIPE_DETAILS_FLEET = "/get_stripe_details_fleet";
    String UPDATE_FLEET_CONSENT = "/update_fleet_consent";
    String SUBMIT_FLEET_RIGHT = "/submit_fleet_right";
    String UPDATE_FLEET_LOCATION = "/update_fleet_location";
    String UPDATE_STRIPE_DOCS_FLEET = "/update_stripe_docs_fleet";
    String UPDATE_STRIPE_DETAILS_FLEET = "/update_stripe_details_fleet";
    String READ_TRANSFER_HISTORY_FLEET = "/stripe_connect/read_transfer_history_fleet";
    String DELETE_STRIPE_ACCOUNT = "/delete_stripe_account";
    String ACKNOWLEDGE_SIGNUP_VERIFICATION = "/acknowledge_signup_verification";
    String GET_EXTRAS = "/get_extras";
    String UPDATE_CUSTOM_FIELDS = "/update_custom_fields";
    String AGENT_EXPORT_TASK_PDF = "/fleet/export_task_pdf";
    String AGENT_WALLET = "/fleet/agentWallet"; //Agent Wallet End Point
    String UPDATE_ON_DUTY_LOCATION = "/fleet/update_on_duty_location"; //Update On Duty Location
    String UPLOAD_USER_RATING = "/add_ratings";

    //Location Sources
    String GOOGLE_AUTOCOMPLETE_API = "/maps/api/place/autocomplete/json";
    /**
     * Both place paths are resolved against the base URL of whichever Retrofit instance creates
     * ApiInterface, so the host they reach is set by that instance, not here.
     */
    String GOOGLE_PLACE_DETAILS_API = "/maps/api/place/details/json";

}
