/*
 * Declares the Retrofit service whose methods each describe one HTTP request to the app's server;
 * a Retrofit instance turns the interface into a client, and each method returns a Call that sends
 * nothing until it is executed or enqueued. Request paths come from the ApiInventory constants,
 * pulled in by static import, so the interface and that list change together. Every method but the
 * last two sends the caller's language in the accept-language header plus form fields, multipart
 * parts or query parameters, and its reply is parsed into CommonResponse; the two place lookups at
 * the end parse into their own types.
 */
package com.obvalin.retrofit2;

import com.obvalin.utility.placeapi.AutoComplete;
import com.obvalin.utility.placeapi.PlaceDetails;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import static com.obvalin.retrofit2.ApiInventory.*;

public interface ApiInterface {


    /*----------------------FLEET APIs CALLS-----------------------*/
    @FormUrlEncoded
    @POST(FLEET_CREATE_TASK)
    Call<CommonResponse> createTask(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * Form-encoded signup; the multipart variant below targets FLEET_SIGNUP_MULTIPART, the one
     * path without a leading slash, so it resolves under the base URL's own path instead of the
     * host root.
     */
    @FormUrlEncoded
    @POST(FLEET_SIGNUP)
    Call<CommonResponse> fleetSignUp(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * Typed HashMap rather than Map, so callers must pass a HashMap; each key becomes the part
     * name and its RequestBody supplies that part's content type and bytes.
     */
    @Multipart
    @POST(FLEET_SIGNUP_MULTIPART)
    Call<CommonResponse> fleetSignUpMultiPart(
            @Header("accept-language") String language,
            @PartMap HashMap<String, RequestBody> params);

    @FormUrlEncoded
    @POST(FLEET_LOGIN)
    Call<CommonResponse> fleetLogin(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * Same shape as fleetLogin and differs only in its path constant, so mixing the two up still
     * compiles.
     */
    @FormUrlEncoded
    @POST(FLEET_ACCESS_TOKEN_LOGIN)
    Call<CommonResponse> fleetAccessTokenLogin(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(FLEET_FORGOT_PASSWORD_FROM_EMAIL)
    Call<CommonResponse> fleetForgotPassword(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(FLEET_CHANGE_PASSWORD)
    Call<CommonResponse> changePassword(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * A plain form post like the rest; the returned Call still has to be executed or enqueued
     * before anything reaches the server.
     */
    @FormUrlEncoded
    @POST(FLEET_LOGOUT)
    Call<CommonResponse> fleetLogout(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);


    /**
     * Sends its selection as form fields in a POST to GET_FLEET_HISTORY, not as query parameters;
     * only getAllLanguages, getTranslations and the two place lookups use GET.
     */
    @FormUrlEncoded
    @POST(GET_FLEET_HISTORY)
    Call<CommonResponse> getPathForDate(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(CHANGE_FLEET_STATUS)
    Call<CommonResponse> changeFleetStatus(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(VIEW_SIGNUP_FLEET)
    Call<CommonResponse> viewSignupFleet(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * editProfile and uploadProfilePic below share EDIT_PROFILE_INFORMATION; this form version
     * carries text fields only, while the multipart one can add file parts.
     */
    @FormUrlEncoded
    @POST(EDIT_PROFILE_INFORMATION)
    Call<CommonResponse> editProfile(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @Multipart
    @POST(EDIT_PROFILE_INFORMATION)
    Call<CommonResponse> uploadProfilePic(
            @Header("accept-language") String language,
            @PartMap HashMap<String, RequestBody> data);

    @FormUrlEncoded
    @POST(VIEW_TASKS)
    Call<CommonResponse> viewTasksForMonth(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(VIEW_TASKS_FOR_DATE)
    Call<CommonResponse> viewTaskForDate(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * Unlike the other form calls, params is Map<String, Object>; Retrofit turns each value into a
     * field string through its string converter, which by default calls toString(), so a nested
     * object or list is sent as that text.
     */
    @FormUrlEncoded
    @POST(EDIT_TASK)
    Call<CommonResponse> editTask(
            @Header("accept-language") String language,
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(CHANGE_JOB_STATUS)
    Call<CommonResponse> changeJobStatus(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * Same arguments as changeJobStatus; only the path differs, this one using the /fleet/
     * prefixed route.
     */
    @FormUrlEncoded
    @POST(AGENT_CHANGE_JOB_STATUS)
    Call<CommonResponse> agentChangeJobStatus(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * Multipart, so file parts can go next to text parts in one request; the HashMap keys are the
     * part names sent to the server.
     */
    @Multipart
    @POST(PUNCH_IN_OUT)
    Call<CommonResponse> punchInOut(
            @Header("accept-language") String language,
            @PartMap HashMap<String, RequestBody> data);

    @FormUrlEncoded
    @POST(VIEW_TASK_VIA_ID)
    Call<CommonResponse> viewTaskViaId(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(DELETE_TASK_DETAIL)
    Call<CommonResponse> deleteTaskDetail(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * Multipart while deleteTaskDetail above is form-encoded, so their argument maps are built
     * differently: RequestBody values here, plain strings there.
     */
    @Multipart
    @POST(UPDATE_TASK_DETAIL)
    Call<CommonResponse> updateTaskDetail(
            @Header("accept-language") String language,
            @PartMap HashMap<String, RequestBody> data);

    @FormUrlEncoded
    @POST(UPDATE_OFFLINE_DATA)
    Call<CommonResponse> updateOfflineData(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_SUPPORT_EMAIL)
    Call<CommonResponse> getSupportEmail(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(SCAN_TASKS)
    Call<CommonResponse> scanTasks(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @Multipart
    @POST(AUTHENTICATE_FACE_IMAGE)
    Call<CommonResponse> authenticateFaceImage(
            @Header("accept-language") String language,
            @PartMap HashMap<String, RequestBody> data);

    @Multipart
    @POST(ADD_TASK_DETAILS)
    Call<CommonResponse> addTaskDetails(
            @Header("accept-language") String language,
            @PartMap HashMap<String, RequestBody> data);

    /**
     * From here to getDriverCODPendingAmount every driver report call has the same form shape and
     * its own path, so a new report needs a constant in ApiInventory plus a matching method here.
     */
    @FormUrlEncoded
    @POST(GET_DRIVER_REPORTS)
    Call<CommonResponse> getDriverReports(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_DRIVER_IDEAL_DUTY)
    Call<CommonResponse> getDriverIdealDuty(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_DRIVER_ACTUAL_DUTY)
    Call<CommonResponse> getDriverActualDuty(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_DRIVER_PENALTIES)
    Call<CommonResponse> getDriverPenalties(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_DRIVER_COMPLETED_ORDERS)
    Call<CommonResponse> getDriverCompletedOrders(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_DRIVER_DISTANCE)
    Call<CommonResponse> getDriverDistance(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_DRIVER_LATE_LOGIN)
    Call<CommonResponse> getDriverLateLogin(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_DRIVER_NO_SHOW)
    Call<CommonResponse> getDriverNoShow(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_DRIVER_COD_AMOUNT)
    Call<CommonResponse> getDriverCODAmount(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * Posts to GET_DRIVER_COD_PENDING_AMOUNT, whose route in ApiInventory is the deposits path.
     */
    @FormUrlEncoded
    @POST(GET_DRIVER_COD_PENDING_AMOUNT)
    Call<CommonResponse> getDriverCODPendingAmount(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(VERIFY_OTP)
    Call<CommonResponse> verifyOTP(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(RESEND_OTP)
    Call<CommonResponse> resendOTP(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @GET(GET_ALL_LANG)
    Call<CommonResponse> getAllLanguages(
            @Header("accept-language") String language,
            @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST(SET_DAY_AVAILABILITY)
    Call<CommonResponse> setDayAvailability(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_WEEK_AVAILABILITY)
    Call<CommonResponse> getWeekAvailability(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_NEW_TASKS)
    Call<CommonResponse> getNewTasks(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_RELATED_TASK)
    Call<CommonResponse> getRelatedTask(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_ATTENDANCE_HISTORY)
    Call<CommonResponse> getAttendanceHistory(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(REPORT_PUNCH_IN_ISSUE)
    Call<CommonResponse> reportPunchInIssue(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_FREELANCER_JOBS)
    Call<CommonResponse> getFreelancerJobForDate(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(DECLINE_FREELANCER_JOB)
    Call<CommonResponse> declineFreelancerJob(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);


    /**
     * Posts multipart to UPLOAD_REFERENCE_DOCUMENTS; getImageUrl below does the same against
     * UPLOAD_REFERENCE_IMAGES, and both replies parse into CommonResponse.
     */
    @Multipart
    @POST(UPLOAD_REFERENCE_DOCUMENTS)
    Call<CommonResponse> getDocumentUrl(
            @Header("accept-language") String language,
            @PartMap HashMap<String, RequestBody> data);

    @Multipart
    @POST(UPLOAD_REFERENCE_IMAGES)
    Call<CommonResponse> getImageUrl(
            @Header("accept-language") String language,
            @PartMap HashMap<String, RequestBody> data);

    @FormUrlEncoded
    @POST(INSERT_CHECKR_FLEET)
    Call<CommonResponse> insertCheckerFleet(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_TEAMS_TAGS_ONSIGNUP)
    Call<CommonResponse> getTeamTagsOnSignup(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(SUBMIT_SIGNUP_TEMPLATE)
    Call<CommonResponse> submitSignUpTemplate(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * getWeeklyJobReport and fetchJobReport hit two different report routes with the same form
     * shape.
     */
    @FormUrlEncoded
    @POST(FETCH_FLEET_WEEKLY_JOB_REPORT)
    Call<CommonResponse> getWeeklyJobReport(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST(FETCH_FLEET_JOB_REPORT)
    Call<CommonResponse> fetchJobReport(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_TEMPLATES)
    Call<CommonResponse> getTemplates(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * Form-encoded and posted to UPDATE_TABLE_CUSTOM_FIELDS, while updateCustomFields further down
     * is multipart and posts to UPDATE_CUSTOM_FIELDS.
     */
    @FormUrlEncoded
    @POST(UPDATE_TABLE_CUSTOM_FIELDS)
    Call<CommonResponse> updateTableFields(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(MASKING)
    Call<CommonResponse> makeMaskCall(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * The four video calls from here to stopRecording each post to their own path with the same
     * form shape; nothing in this interface orders them, so any sequence is up to the caller.
     */
    @FormUrlEncoded
    @POST(GENERATE_OPENTOK_SESSION)
    Call<CommonResponse> generateOpentokSession(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(CHANGE_OPENTOK_STATUS)
    Call<CommonResponse> changeOpenTokStatus(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(RECORD_VIDEO)
    Call<CommonResponse> recordVideoCall(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(STOP_RECORDING)
    Call<CommonResponse> stopRecording(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * Second GET with a query map, like getAllLanguages; both paths sit under the /jungle/ prefix.
     */
    @GET(GET_APP_TRANSLATIONS)
    Call<CommonResponse> getTranslations(
            @Header("accept-language") String language,
            @QueryMap Map<String, String> options);

    /**
     * From here to deleteStripeAccount every call is a form post except updateStripeDocsFleet,
     * which is multipart, so its HashMap must hold RequestBody parts rather than strings.
     */
    @FormUrlEncoded
    @POST(REGISTER_STRIPE_ACCOUNT)
    Call<CommonResponse> registerStripeAccount(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_STRIPE_DETAILS_FLEET)
    Call<CommonResponse> getStripeDetailsFleet(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UPDATE_FLEET_CONSENT)
    Call<CommonResponse> updateFleetConsent(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(SUBMIT_FLEET_RIGHT)
    Call<CommonResponse> submitFleetRight(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UPDATE_FLEET_LOCATION)
    Call<CommonResponse> updateFleetLocation(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @Multipart
    @POST(UPDATE_STRIPE_DOCS_FLEET)
    Call<CommonResponse> updateStripeDocsFleet(
            @Header("accept-language") String language,
            @PartMap HashMap<String, RequestBody> data);

    @FormUrlEncoded
    @POST(UPDATE_STRIPE_DETAILS_FLEET)
    Call<CommonResponse> updateStripeDetailsFleet(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * Its path lives under /stripe_connect/, but like every slash-led path it still resolves from
     * the host root of the base URL.
     */
    @FormUrlEncoded
    @POST(READ_TRANSFER_HISTORY_FLEET)
    Call<CommonResponse> readTransferHistoryFleet(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(DELETE_STRIPE_ACCOUNT)
    Call<CommonResponse> deleteStripeAccount(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ACKNOWLEDGE_SIGNUP_VERIFICATION)
    Call<CommonResponse> acknowledgeSignupVerification(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GET_EXTRAS)
    Call<CommonResponse> getExtras(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @Multipart
    @POST(UPDATE_CUSTOM_FIELDS)
    Call<CommonResponse> updateCustomFields(
            @Header("accept-language") String language,
            @PartMap HashMap<String, RequestBody> data);

    /**
     * exportJobPdf, getAgentWalletData and updateOnDutyLocation all use /fleet/ prefixed routes,
     * like editTask and agentChangeJobStatus.
     */
    @FormUrlEncoded
    @POST(AGENT_EXPORT_TASK_PDF)
    Call<CommonResponse> exportJobPdf(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(AGENT_WALLET)
    Call<CommonResponse> getAgentWalletData(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UPDATE_ON_DUTY_LOCATION)
    Call<CommonResponse> updateOnDutyLocation(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    /**
     * Posts the rating as form fields to the add_ratings route; it is the last call that carries
     * the accept-language header.
     */
    @FormUrlEncoded
    @POST(UPLOAD_USER_RATING)
    Call<CommonResponse> uploadUserRating(
            @Header("accept-language") String language,
            @FieldMap Map<String, String> params);

    //Location Sources API
    @GET(GOOGLE_AUTOCOMPLETE_API)
    Call<AutoComplete> getAddressFromGooglePlaceApi(@QueryMap Map<String, String> options);

    /**
     * The two place lookups carry no accept-language header and parse into AutoComplete and
     * PlaceDetails instead of CommonResponse; their paths are relative too, so they reach whatever
     * host the Retrofit instance building this interface was given as base URL, and with a leading
     * slash they resolve at that host's root.
     */
    @GET(GOOGLE_PLACE_DETAILS_API)
    Call<PlaceDetails> getPlaceDetailsFromPlaceID(@QueryMap Map<String, String> options);

}
