/*
 * Collects feedback and posts it to the server. The menu action gathers the email, the description
 * and the labels of checked radio buttons. It rejects a submission that has neither a description
 * nor a type, then appends the current server's name and location. These fields, plus the stored
 * user ID and token, are encoded into one string. That string is posted as a single form field to
 * a URL built from Defaults.baseUrl, and settings can override both the field key and the path.
 * The response goes to a ReportCallback through an LruDelegate.
 */
package com.gy.ht.ui;

import callbacks.ReportCallback;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.ace.freevpn.R;

import net.ellazo.ApiService;
import net.ellazo.ApiFactory;

import profiles.ServerConfig;

import app.activity.BaseActivity;

import java.util.HashMap;
import java.util.Objects;

import delegates.LruDelegate;

import data.AppHelper;

import app.proto.value.ApiHelper;

import config.Defaults;

import codec.Settings2;

import host.HostInfo;

import text.UrlUtils;

public class Fb extends BaseActivity implements View.OnClickListener {

    public EditText descriptionInput;
    public EditText emailInput;
    /**
     * Rebuilt on every submit; it holds each checked type label followed by "->".
     */
    public StringBuilder selectedTypes;

    public LinearLayout parentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root_view = getLayoutInflater().inflate(R.layout.design_layout_tab_cus_l, null);
        BaseActivity.setupInsets(root_view, R.id.fB_main);

        setContentView(root_view);

        String title = getString(R.string.contact_us);
        setupToolbar(title);

        descriptionInput = findViewById(R.id.et_desc);

        emailInput = findViewById(R.id.et_email);

        parentLayout = findViewById(R.id.parent_ll);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fb, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only this menu item submits the form. Every item, including this one, is then passed on
        // to the superclass.
        if (menuItem.getItemId() == R.id.action_reload) {
            View contentView = findViewById(android.R.id.content);

            if (contentView != null) {
                // Hides the keyboard using the content view's window token before the inputs are
                // read.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
            }

            String email = this.emailInput.getText().toString().trim();
            String description = this.descriptionInput.getText().toString().trim();
            String path = "";

            this.selectedTypes = new StringBuilder("");

            // Only direct children of parentLayout are scanned, so a radio button nested inside
            // another group would not be counted.
            for (int i = 0; i < this.parentLayout.getChildCount(); i++) {
                View child = this.parentLayout.getChildAt(i);
                if (child instanceof RadioButton) {
                    if (((RadioButton) child).isChecked()) {
                        this.selectedTypes.append(((RadioButton) child).getText().toString()).append("->");
                    }
                }
            }

            // A submission needs either a description or at least one checked type. The email is
            // not checked here.
            if (TextUtils.isEmpty(description) &&
                    this.selectedTypes.length() <= 0) {
                try {
                    Toast.makeText(current, current.getResources().getText(R.string.feedback_desc_empty), Toast.LENGTH_LONG).show();
                } catch (Exception ignored) {
                }
            } else {
                showLoadingDialog();

                String contents = selectedTypes.toString() + description;

                String server_name = "";
                String server_location = "";

                // Each lookup fails through requireNonNull when no server config is available,
                // which leaves that part as an empty string. The config is loaded once for each
                // field.
                try {
                    ServerConfig current_server = AppHelper.loadApiConfig();
                    Objects.requireNonNull(current_server);

                    server_location = current_server.location;
                } catch (Exception ignored) {
                }

                try {
                    ServerConfig current_server = AppHelper.loadApiConfig();
                    Objects.requireNonNull(current_server);
                    server_name = current_server.name;
                } catch (Exception ignored) {
                }

                // For example, types "Slow->", description "x", name "A" and location "B" give
                // contents "Slow->x->A->B".
                contents += "->" + server_name + "->" + server_location;

                ReportCallback callback = new ReportCallback(Fb.this, 11);

                // If the user ID or token cannot be read, it stays an empty string, so both keys
                // are always present in the params.
                HashMap<String, String> params = new HashMap<>();
                String userId = "";
                try {
                    userId = AppHelper.getSettings().getString("AACDC");
                } catch (Exception ignored) {
                }
                params.put("user_id", userId);
                String token = "";
                try {
                    token = AppHelper.getSettings().getString("ABDIN");
                } catch (Exception ignored) {
                }
                params.put("token", token);
                params.put("contents", contents);
                params.put("type", "goworei");
                // Defaults to the same name as the email parameter, but it is only the key of the
                // outer form field, not a params entry.
                String formKey = "email";
                params.put("email", email);
                params.put("htype", HostInfo.getHostType());

                // All parameters are packed into one encoded string, which becomes the only value
                // in the posted form.
                String encoded = ApiHelper.encodeParams(params);

                String host = Defaults.baseUrl;
                // The base URL is resolved once here for building the request URL and again for
                // the service factory.
                String baseUrl = Settings2.resolveUrl(host);
                ApiService service = ApiFactory.get(Settings2.resolveUrl(host));
                LruDelegate delegate = new LruDelegate(callback, 11);

                // Server-provided overrides for the form key and the request path
                String formKeyOverride = "";
                try {
                    formKeyOverride = AppHelper.getSettings().getString("TINNGO");
                } catch (Exception ignored) {
                }
                if (!TextUtils.isEmpty(formKeyOverride)) {
                    formKey = formKeyOverride;
                }
                String pathOverride = "";
                try {
                    pathOverride = AppHelper.getSettings().getString("IOJDIN");
                } catch (Exception ignored) {
                }
                if (!TextUtils.isEmpty(pathOverride)) {
                    // With no override, the path stays empty, so the request is sent to the base
                    // URL joined with an empty path.
                    path = pathOverride;
                }

                // An explicit "/" separator is passed only when the base does not already end with
                // one.
                String url = baseUrl.endsWith("/") ? UrlUtils.join2(baseUrl, path) : UrlUtils.join3(baseUrl, "/", path);
                HashMap<String, String> form = new HashMap<>();
                form.put(formKey, encoded);

                // The form is handed to enqueue rather than executed inline, and its outcome goes
                // to the ReportCallback through the delegate.
                service.postForm(url, form).enqueue(delegate);
            }
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onClick(View v) {

    }
}
