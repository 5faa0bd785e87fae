/*
 * Handles a response for one of three request kinds, and kind also decides how data is cast: kind
 * 0 expects one InstrumentRecord, kind 1 a list of them, and any other value a TokenRefreshResult.
 * For records, the stored report files are removed only when response.c is null and response.d
 * carries success true; otherwise they stay in ReportStorage. For a token refresh, the result
 * object is filled in place from response.d.
 */
package app.graph

import auth.TokenRefreshResult
import com.facebook.r_2
import com.facebook.x_2
import org.json.JSONException
import org.json.JSONObject
import app.instrument.InstrumentRecord
import storage.ReportStorage

class GraphResponseCallback(private val data: Any?, private val kind: Int)
    : r_2 {


    override fun a(response: x_2) {


        when (kind) {
            0 -> {
                val record = data as InstrumentRecord

                try{

                    if (response.c == null) {
                        val json: JSONObject? = response.d
                        // getBoolean throws JSONException when "success" is missing or not a
                        // boolean. The catch below swallows it, so the report file is kept.
                        if (json?.getBoolean("success") == true){
                            ReportStorage.remove(record.fileName)
                        }


                    }
                } catch (e: JSONException){

                }


            }
            1 -> {

                val reportList = data as ArrayList<InstrumentRecord>
                try{

                    if (response.c == null) {

                        val json: JSONObject? = response.d
                        if (json?.getBoolean("success") == true){

                            for (report in reportList) {

                                // Files are removed only after the whole batch is confirmed, so a
                                // failed batch keeps every report in it.
                                ReportStorage.remove(report!!.fileName)
                            }

                        }


                    }
                } catch (e: JSONException){

                }
            }
            else -> {
                val refreshResult = data as TokenRefreshResult
                val message: JSONObject? = response.d

                if (message != null) {

                    // Fields are read with opt getters, so a missing key never throws: absent
                    // numbers become 0 and an absent graph_domain becomes null. A null response.d
                    // leaves the result untouched.
                    refreshResult.accessToken = message.optString("access_token");
                    refreshResult.expiresAt = message.optInt("expires_at")
                    refreshResult.expiresIn = message.optInt("expires_in")
                    refreshResult.dataAccessExpirationTime = message.optLong("data_access_expiration_time")
                    refreshResult.graphDomain = message.optString("graph_domain", null)

                }


            }
        }



    }

}
