/*
 * Shows a page with one button that sends a login request through the UserAPI singleton and writes
 * the response JSON into a text view. The click handler and the response listener are field
 * initializers, so both exist before onCreateView wires the button to them. The same listener
 * handles success and failure: each shows the JSON body when one is present and otherwise leaves
 * the text as it was.
 */
package com.jalviren.android.ui.act.tabpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalviren.android.APICore.API.APIImpl.UserAPI;
import com.jalviren.android.APICore.API.APIListener;
import com.jalviren.android.APICore.API.ApiException;
import com.jalviren.android.APICore.API.resp.BaseResp;
import com.jalviren.androidutils.R;
import com.jalviren.androidutils.activity.fragment.menubar.BaseMenuFragment;

public class OneFragment extends BaseMenuFragment {

    private Button testAPIBTN;
    private TextView resultTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and its host attaches it;
        // passing true would add it to the container a second time.
        View  view = inflater.inflate(R.layout.activity_page, container, false);
        testAPIBTN = (Button) view.findViewById(R.id.btn1);
        resultTV = (TextView) view.findViewById(R.id.textview1);
        testAPIBTN.setOnClickListener(testAPIBTNOnClick);
        return view;
    }

    private View.OnClickListener testAPIBTNOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The request's outcome arrives later in apiListener, which updates resultTV.
            UserAPI.getInstance(context).login("10000000000", "PASSWORD", apiListener);
        }
    };


    private APIListener<BaseResp> apiListener = new APIListener<BaseResp>(){
        @Override
        public void onStart() {
        }
        @Override
        public void onComplate(BaseResp baseResp) {
            // A null response or a response without JSON leaves the previous text on screen.
            if(baseResp != null && baseResp.getJson() != null){
                resultTV.setText(baseResp.getJson());
            }
        }
        @Override
        public void onFail(ApiException e) {
            // A failure can still carry a server response; its JSON is shown the same way as on
            // success.
            if(e.getBaseResp() != null && e.getBaseResp().getJson() != null){
                resultTV.setText(e.getBaseResp().getJson());
            }
        }
    };


    @Override
    public void loginSuccessCallback(Object userInfoCallback) {

    }

    @Override
    public void loginCancleCallback() {

    }

}
