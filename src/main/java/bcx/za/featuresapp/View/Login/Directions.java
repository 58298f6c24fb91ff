/*
 * Lets the user type a start and end place, fetch place suggestions for either field from a web
 * autocomplete service, and open a maps link for the route. At creation the activity reads a
 * one-time GPS fix into latitude and longitude, which getCurrentLoc later reverse-geocodes into
 * the from field. Each search button starts a GetSuggestions task: onPreExecute shows a blocking
 * progress dialog, doInBackground calls doServiceCall on a worker thread, and onPostExecute fills
 * that field's dropdown from the reply's predictions and closes the dialog. The directions button
 * builds a saddr/daddr URL from both fields and fires a view intent.
 */
package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;

import bcx.za.featuresapp.Model.ServiceAccess.ServiceAccess.GPSTracker;
import bcx.za.featuresapp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Purpose: there two AutoCompleteTextView view to type the location to navigate from and the location to navigate to , it connects to google maps and displays the details.
 */

public class Directions extends Activity {
    /**
     * The two text fields hold the route ends; each search button fills only its own field's
     * dropdown, and the directions button reads both.
     */
    AutoCompleteTextView fromAutoComplete, toAutoComplete;
    ImageButton btnSearchFrom, btnSearchTo;
    Button btnFindCurrentLocation;
    Button btnDirections;
    /**
     * Sent as the key query parameter on every suggestion request; GetSuggestions reads it from
     * the enclosing activity.
     */
    private String authKey = "YOUR_API_KEY";
    /**
     * Base request URL, taken from the featuresapp.placesUrl system property when that is set; the
     * search text is appended straight after it, so it must end where the input value begins.
     */
    private String placesUrl = System.getProperty("featuresapp.placesUrl", "https://maps.googleapis.com/maps/api/place/autocomplete/json?input=");
    private Context context = this;
    /**
     * Assigned only by getMyLocation, which runs only in onCreate, so getCurrentLoc geocodes the
     * position read when this activity instance was created.
     */
    private double latitude;
    private double longitude;

    @Override
   /*
    onCreate() is where you initialize your activity.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.directions);
        setTitle("Directions");

        // The GPS read happens here, synchronously, before any button can be pressed, so latitude
        // and longitude are already set by the time getCurrentLoc runs.
        getMyLocation();

        fromAutoComplete = (AutoCompleteTextView) findViewById(R.id.autocomplete_FromLocation);
        toAutoComplete = (AutoCompleteTextView) findViewById(R.id.autocomplete_ToLocation);

        // Search button
        btnSearchFrom = (ImageButton) findViewById(R.id.btnSearchFrom);
        btnSearchFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commas are dropped and the rest is URL-encoded, e.g. "Main St, Town" becomes
                // "Main%20St%20Town".
                String fromAutoCompleteText = Uri.encode(fromAutoComplete.getText().toString().replace(",", ""));
                // The field itself is passed in so the task knows which dropdown to fill; a new
                // task is made per click because an AsyncTask can be executed only once.
                new GetSuggestions(placesUrl, fromAutoCompleteText, fromAutoComplete, context).execute();
            }
        });

        btnSearchTo = (ImageButton) findViewById(R.id.btnSearchTo);
        btnSearchTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toAutoCompleteText = Uri.encode(toAutoComplete.getText().toString().replace(",", ""));
                new GetSuggestions(placesUrl, toAutoCompleteText, toAutoComplete, context).execute();
            }
        });

        // Findcurrent location button
        btnFindCurrentLocation = (Button) findViewById(R.id.btnFindCurrentLocation);
        btnFindCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCurrentLoc();
            }
        });
        // Directions button
        btnDirections = (Button) findViewById(R.id.btnDirections);
        btnDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text goes into the maps link URL-encoded, and the view intent hands the
                // route to whichever app handles it.
                String fromUri = "saddr=" + Uri.encode(fromAutoComplete.getText().toString());
                String toUri = "&daddr=" + Uri.encode(toAutoComplete.getText().toString());
                // Unlike the search path, commas are kept here; for example, from "A, B" and to
                // "C" give a link ending in saddr=A%2C%20B&daddr=C.
                String intentUri = "http://maps.google.com/maps?" + fromUri + toUri;
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(intentUri));
                startActivity(intent);
            }
        });
    }
    /*
 *get the current location
 */

    public void getCurrentLoc() {
        // Asks the platform Geocoder for at most one address at the stored coordinates; a null or
        // empty result leaves the from field unchanged, and an IOException is only printed.
        Geocoder gcd = new Geocoder(getBaseContext(), Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            System.out.println(addresses.get(0).getFeatureName());
            System.out.println(addresses.get(0).getThoroughfare());
            System.out.println(addresses.get(0).getLocality());
            System.out.println(addresses.get(0).getPostalCode());
            System.out.println(addresses.get(0).getCountryName());
            // Only the first address is used, and its parts are joined with commas, the first two
            // without a following space. For example 12, Main Rd, Town, 0001, Land gives "12,Main
            // Rd,Town, 0001, Land", and a null street gives "12,,Town, 0001, Land".
            String no = addresses.get(0).getFeatureName();
            String street = addresses.get(0).getThoroughfare();
            String place = addresses.get(0).getLocality();
            String code = addresses.get(0).getPostalCode();
            String country = addresses.get(0).getCountryName();
            // Missing parts are left empty in the joined address.
            fromAutoComplete.setText(Objects.toString(no, "") + "," + Objects.toString(street, "") + "," + Objects.toString(place, "") + ", " + Objects.toString(code, "") + ", " + Objects.toString(country, ""));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*
    to get the current location and set the latitude and the longitude
         */
    private void getMyLocation() {
        // Reads gps details of the application
        GPSTracker gp = new GPSTracker(context);
        this.latitude = gp.getLatitude();
        this.longitude = gp.getLongitude();
    }

    /*
        performs the web service call for the suggestion in AutoCompleteTextView
     */
    public JSONObject doServiceCall(String requestName, String searchString, String authKey)
            throws IOException, JSONException, SocketTimeoutException, ConnectTimeoutException {
        String result = "";
        InputStream is = null;
        JSONObject json = null;
        HttpParams httpParameters = new BasicHttpParams();
        // Connection time out
        int timeoutConnection = 12000;
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
        // Socket time out
        int timeoutSocket = 12000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
        // The URL is the base, the already encoded search text and the key, e.g. base +
        // "Main%20St" + "&key=" + authKey; no further encoding happens here.
        HttpGet httpGet = new HttpGet(requestName + searchString + "&key=" + authKey);
        httpGet.setHeader("Content-Type", "application/json");
        HttpResponse response = httpClient.execute(httpGet);
        HttpEntity entity = response.getEntity();
        is = entity.getContent();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            // Each line is re-joined with a newline so the whole body ends up in result; if
            // reading fails, the error is only logged and result stays empty.
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            result = sb.toString();

        } catch (Exception e) {
            Log.e("log_tag", "Error converting result " + e.toString());
        } finally {
            // The stream is closed and the client's connections are shut down whether reading
            // succeeded or not, since a fresh client is built on each call.
            is.close();
            httpClient.getConnectionManager().shutdown();
        }
        // Parse JSON data
        try {
            // An empty or non-JSON body makes this throw; the error is logged and the method
            // returns null, which GetSuggestions treats as no suggestions.
            json = new JSONObject(result);
        } catch (JSONException e) {
            Log.e("log_tag", "Error parsing data " + e.toString());
        }
        return json;
    }

    /*
        invoke web service async thread
   */
    private class GetSuggestions extends AsyncTask<String, Void, JSONObject> {
        /**
         * Created in onPreExecute and dismissed on both paths of onPostExecute, so the
         * non-cancelable dialog closes once the task delivers its result.
         */
        ProgressDialog progressDialog;
        String requestName;
        String searchTerm;
        AutoCompleteTextView autoCompleteTextView;
        Context context;

        /*
         * Constructor of GetSuggestions
         */
        private GetSuggestions(String requestName, String searchTerm, AutoCompleteTextView autoCompleteTextView, Context context) {
            this.requestName = requestName;
            this.searchTerm = searchTerm;
            this.autoCompleteTextView = autoCompleteTextView;
            this.context = context;
        }
        @Override
        /*
         * doInBackground() is where you do all your asynchronous work.
         */
        protected JSONObject doInBackground(String... uri) {
            JSONObject response = null;
            try {
                // Network and parse failures are printed and become a null result, which
                // onPostExecute handles by only closing the dialog.
                response = doServiceCall(requestName, searchTerm, authKey);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return response;
        }
        /*
      * onPreExecute() is where you display a progress bar to show that
      * there's something going on.
      */
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            super.onPreExecute();
        }
        /*
         * onPostExecute() is invoked on the UI thread to receive the results from the background.
         */
        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                progressDialog.dismiss();
                return;
            }
            ArrayList<String> descriptionsList = new ArrayList<String>();
            JSONArray suggestionsArray;
            try {
                // A reply without a predictions array throws here and goes straight to the finally
                // block, leaving the field's previous adapter in place.
                suggestionsArray = result.getJSONArray("predictions");
                // Entries without a string description are skipped one by one, so one bad entry
                // does not drop the rest; an empty predictions array still sets an empty adapter
                // and shows the dropdown.
                for (int i = 0; i < suggestionsArray.length(); i++) {
                    try {
                        String description = suggestionsArray.getJSONObject(i).getString("description");
                        descriptionsList.add(description);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                ArrayAdapter<String> resultAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, descriptionsList);
                autoCompleteTextView.setAdapter(resultAdapter);
                autoCompleteTextView.showDropDown();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Closed whether or not the reply held "predictions".
                progressDialog.dismiss();
            }
        }
    }
}
