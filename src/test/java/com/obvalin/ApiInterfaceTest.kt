/*
 * Robolectric tests of the Retrofit interface, with the client taken from RestClient. The first
 * test checks that each kind of call sends the expected method, path, language header and body,
 * and that its answer parses into its model. The second test checks how ResponseResolver routes
 * answers and handles its loader. The backend is closed after each test.
 */
package com.obvalin

import android.app.ProgressDialog
import android.support.v7.app.AppCompatActivity
import com.obvalin.retrofit2.APIError
import com.obvalin.retrofit2.ApiInterface
import com.obvalin.retrofit2.CommonResponse
import com.obvalin.retrofit2.ResponseResolver
import com.obvalin.retrofit2.RestClient
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ApiInterfaceTest {

    private val backend = TestBackend()
    private val api: ApiInterface = RestClient.getApiInterface(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = backend.close()

    @Test
    fun eachKindOfRequestIsBuiltAndItsAnswerParses() {
        backend.answer("/fleet_login", ok("{\"user_id\":\"7\"}"))
        // fleetLogin sends its map as a form body, so the @ in the value arrives percent-encoded
        // as %40.
        val login: CommonResponse<*> = api.fleetLogin("en", mapOf("email" to "a@b.qa")).execute().body()!!
        assertEquals("7", login.toResponseModel(com.obvalin.model.FleetInfo::class.java).user_id)
        var request = backend.take()
        assertEquals("POST /fleet_login en email=a%40b.qa", "${request.method} ${request.path} ${request.getHeader("accept-language")} ${request.body.readUtf8()}")

        backend.answer("/api/v2/fleet_signup", ok("null"))
        // The part map goes out as multipart/form-data, which the Content-Type check confirms.
        api.fleetSignUpMultiPart("en", hashMapOf("name" to RequestBody.create(MediaType.parse("text/plain"), "Ann"))).execute()
        request = backend.take()
        assertEquals("POST /api/v2/fleet_signup", "${request.method} ${request.path}")
        assertTrue(request.getHeader("Content-Type")!!.startsWith("multipart/form-data"))

        // The expected path carries the query, so the map's lang entry must arrive as a query
        // parameter.
        backend.answer("/jungle/get_languages?lang=ar", ok("[]"))
        // The 200 is the status field of the parsed answer, which parses even when data is a JSON
        // array.
        assertEquals(200, api.getAllLanguages("en", mapOf("lang" to "ar")).execute().body()!!.status)
        request = backend.take()
        assertEquals("GET en", "${request.method} ${request.getHeader("accept-language")}")

        // Place answers are raw JSON without the status/message/data wrapper, and they parse
        // straight into AutoComplete.
        backend.answer("/maps/api/place/autocomplete/json?input=Doha",
                "{\"status\":\"OK\",\"predictions\":[{\"description\":\"Doha, Qatar\",\"place_id\":\"p1\"}]}")
        val prediction = api.getAddressFromGooglePlaceApi(mapOf("input" to "Doha")).execute().body()!!.predictions[0]
        assertEquals("Doha, Qatar p1", prediction.description + " " + prediction.placeId)
        // Place calls send no accept-language header, unlike the backend calls.
        assertEquals(null, backend.take().getHeader("accept-language"))

        backend.answer("/maps/api/place/details/json?place_id=p1", "{\"status\":\"OK\",\"result\":{\"formatted_address\":\"Doha\"," +
                "\"geometry\":{\"location\":{\"lat\":25.28,\"lng\":51.52}}}}")
        val place = api.getPlaceDetailsFromPlaceID(mapOf("place_id" to "p1")).execute().body()!!.result
        assertEquals("Doha 25.28 51.52", "${place.formattedAddress} ${place.geometry.location.lat} ${place.geometry.location.lng}")
    }

    @Test
    fun onlyAnAnswerWithStatus200ReachesSuccess() {
        // A real activity is needed because ResponseResolver shows its ProgressDialog on it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Runs one call against the given answer and returns which callback ran. The loader must
        // be showing while the call is pending and must be gone once a callback has set the
        // outcome.
        fun outcome(answer: MockResponse): String {
            backend.answers["/get_driver_data"] = answer
            var outcome = ""
            // showError is false, so a failure shows no snackbar and only the loader is checked.
            api.getDriverReports("en", mapOf()).enqueue(object : ResponseResolver<CommonResponse<*>>(activity, true, false) {
                override fun success(commonResponse: CommonResponse<*>?) { outcome = "success ${commonResponse?.message}" }
                override fun failure(error: APIError<*>?) { outcome = "failure ${error?.statusCode}" }
            })
            val loader = ShadowDialog.getLatestDialog() as ProgressDialog
            assertTrue(loader.isShowing)
            idleUntil { outcome.isNotEmpty() }
            assertFalse(loader.isShowing)
            return outcome
        }
        // A status-200 answer reaches success with its message, an HTTP 500 reaches failure with
        // code 500, and a dropped connection reaches failure with code 0 through onFailure.
        assertEquals("success Success", outcome(MockResponse().setBody(ok("{}"))))
        assertEquals("failure 500", outcome(MockResponse().setResponseCode(500)))
        assertEquals("failure 0", outcome(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)))
    }
}
