/*
 * Lists one entry, Form Capture, and opens FormCapturing when it is tapped; the back key starts a
 * new HomePage activity.
 */
package bcx.za.featuresapp.View.Login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import bcx.za.featuresapp.R;

import java.util.ArrayList;

public class Forms extends Activity {

    ListView formsList;
    Context context= this;

    ArrayAdapter adapter;
    ArrayList<String> forms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forms);
        setTitle("Forms");
        initializing();
        // initializing must run first, because it creates the list that this add and the adapter
        // use.
        forms.add("Form Capture");


        adapter = new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, forms);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        formsList.setAdapter(adapter);
        formsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // An ArrayAdapter reports each row's position as its id, so id 0 is the Form
                // Capture entry.
                if(id==0){
                    Intent intent = new Intent(context, FormCapturing.class);
                    startActivity(intent);
                }


            }
        });
    }

    //Initializing variables
    public  void initializing(){
        formsList = (ListView) findViewById(R.id.listForms);
        forms=new ArrayList<String>();
    }

    @Override
    public void onBackPressed() {
        // Starts HomePage rather than calling super, so the back key does not finish this screen.
        Intent intent = new Intent(this, HomePage.class);
        startActivity(intent);
    }
}
