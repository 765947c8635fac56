package com.obvalin

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.obvalin.appdata.Dependencies
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

/**
 * A test server on the port of the app's base_url setting: it answers each path with the body set
 * for it and records the requests.
 */
class TestBackend : Dispatcher() {
    val answers = HashMap<String, MockResponse>()
    private val server = MockWebServer()

    init {
        server.dispatcher = this
        val url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url))
        server.start(InetAddress.getByName(url.host), url.port)
    }

    fun answer(path: String, body: String) {
        answers[path] = MockResponse().setBody(body)
    }

    override fun dispatch(request: RecordedRequest): MockResponse =
            answers[request.path] ?: MockResponse().setResponseCode(404)

    fun take(): RecordedRequest = server.takeRequest(10, TimeUnit.SECONDS)!!

    fun takeNone() = assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))

    fun close() = server.shutdown()
}

fun ok(data: String) = "{\"status\":200,\"message\":\"Success\",\"data\":$data}"

fun RecordedRequest.form(): Map<String, String> = body.readUtf8().split("&").associate {
    val (key, value) = it.split("=", limit = 2)
    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
}

/** Runs the main looper until the condition holds, for at most ten seconds. */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < deadline)
}

/** Stores the driver's session as a login leaves it. */
fun storeSession(token: String) {
    RuntimeEnvironment.getApplication().getSharedPreferences(Dependencies.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(Dependencies.FLEET_ID, "101")
            .putString(Dependencies.ACCESS_TOKEN, token)
            .putString(Dependencies.FLEET_INFO, "{\"user_id\":7}")
            .commit()
}
