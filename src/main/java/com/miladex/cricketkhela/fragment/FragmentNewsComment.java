/*
 * Shows a news item's comments in a vertical RecyclerView and lets the user post a new one through
 * a dialog. The post button opens the dialog. Its OK handler checks that both fields are filled,
 * stamps the comment with the local time and hands it to sendRequest. sendRequest POSTs the
 * comment with the post id of the host activity's current news item. Only when the server answers
 * with status "1" is the comment added to the adapter, so the list shows it without a reload.
 * Requests are tagged with the fragment so onDetach can cancel them.
 */
package com.miladex.cricketkhela.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miladex.cricketkhela.ActivitySportsNews;
import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.application.MyApplication;
import com.miladex.cricketkhela.adapter.AdapterNewsComment;
import com.miladex.cricketkhela.model.ipllive.Comment;
import com.miladex.cricketkhela.volley.CustomStringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FragmentNewsComment extends Fragment {
    /**
     * Set by casting the context in onCreateView; sendRequest reads the news id from its
     * sportsNews field.
     */
    private ActivitySportsNews  activitySportsNews;
    private RecyclerView    listComment;

    /**
     * Created anew in onCreateView, so this field is null until the view exists.
     */
    private AdapterNewsComment  adapterNewsComment;

    private View.OnClickListener    postClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showDialogForPostingComment();
        }
    };

    public FragmentNewsComment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View    root = inflater.inflate(R.layout.fragment_news_comment, container, false);

        // The cast throws ClassCastException unless the hosting activity is an ActivitySportsNews.
        activitySportsNews = (ActivitySportsNews) getContext();

        adapterNewsComment = new AdapterNewsComment(getContext());

        Button  fab = (Button) root.findViewById(R.id.post);
        fab.setOnClickListener(postClickListener);

        listComment = (RecyclerView) root.findViewById(R.id.listComment);
        RecyclerView.LayoutManager  layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listComment.setLayoutManager(layoutManager);
        // Fixed size tells the RecyclerView that adapter changes do not resize it, so it can skip
        // re-measuring when comments are added.
        listComment.setHasFixedSize(true);
        listComment.setAdapter(adapterNewsComment);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the answer still on its way, whose callbacks need the fragment attached.
        MyApplication.getInstance().getRequestQueue().cancelAll(this);
    }

    /**
     * Passes the list to the adapter; it must be called only after onCreateView has created that
     * adapter.
     */
    public void setCommentList(List<Comment> commentList) {
        adapterNewsComment.setCommentList(commentList);
    }

    /**
     * Builds a fresh Dialog on each tap, so nothing typed in an earlier dialog survives. One
     * listener serves both buttons by switching on the clicked view's id.
     */
    private void showDialogForPostingComment() {
        final   Dialog  dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.layout_dialog_comment);
        dialog.setTitle("Post Comment");

        final   EditText inputNickName = (EditText) dialog.findViewById(R.id.inputNickName);
        final   EditText    inputComment = (EditText) dialog.findViewById(R.id.inputComment);

        Button ok = (Button) dialog.findViewById(R.id.ok);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        View.OnClickListener    onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch(view.getId()) {
                    case R.id.ok: {
                        String  nickName = inputNickName.getText().toString();
                        String  comment = inputComment.getText().toString();

                        // Both the nickname and the comment must be non-empty. A single space
                        // counts as filled because TextUtils.isEmpty does not trim.
                        if(TextUtils.isEmpty(nickName) == false && TextUtils.isEmpty(comment) == false) {
                            Comment comment1 = new Comment();
                            comment1.setName(nickName);
                            comment1.setComment(comment);

                            // The pattern uses 24-hour HH with the device's default time zone and
                            // locale. It yields a 19-character string: a 4-digit year and two
                            // digits for every other part.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String  timstamp = simpleDateFormat.format(new Date(Calendar.getInstance().getTimeInMillis()));

                            comment1.setTimestamp(timstamp);

                            sendRequest(comment1);
                        } else {
                            Toast.makeText(getContext(), "Write something bro!", Toast.LENGTH_LONG).show();
                        }

                        // The dialog closes on OK whether or not validation passed, so after the
                        // warning toast the user has to reopen it and retype.
                        dialog.dismiss();
                        break;
                    }

                    case R.id.cancel: {
                        dialog.dismiss();
                        break;
                    }

                    default: {
                        break;
                    }
                }
            }
        };

        ok.setOnClickListener(onClickListener);
        cancel.setOnClickListener(onClickListener);

        dialog.show();
    }

    /**
     * Sends the comment as form parameters. The timestamp set in the dialog is not among them; it
     * only lives on the local Comment that gets added on success.
     */
    private void sendRequest(final Comment comment) {
        HashMap<String, String>   params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("name", comment.getName());
        params.put("comment", comment.getComment());
        // Reads the id through the activity reference, which onCreateView must already have set.
        params.put("postid", activitySportsNews.sportsNews.getId());

        String  url = "http://comments.example/cricket/index.php/apin/postComment";
        CustomStringRequest customStringRequest = new CustomStringRequest(com.android.volley.Request.Method.POST, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(getResources().getString(R.string.app_name), "news: " +response);

                Gson    gson = new GsonBuilder().create();

                try {
                    // An empty body makes Gson return null, and a reply without status leaves that
                    // field null. Either way the status check below throws and control goes to the
                    // catch, which shows the parsing-error toast.
                    PostComment postComment = gson.fromJson(response, PostComment.class);

                    // Status is compared as text, case-insensitively; any value other than "1"
                    // counts as a failed post.
                    if(postComment.status.equalsIgnoreCase("1") == true) {
                        Toast.makeText(getContext(), "Comment posted!", Toast.LENGTH_LONG).show();

                        // The comment joins the list only after the server confirms it, so a
                        // failed post never appears locally.
                        adapterNewsComment.addComment(comment);
                    } else {
                        Toast.makeText(getContext(), "Comment posting error!", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Data parsing error!", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(getResources().getString(R.string.app_name), "post comment: " +error.toString());
                Toast.makeText(getContext(), "Comment posting error!", Toast.LENGTH_LONG).show();
            }
        });

        // Each post goes on the app's one request queue.
        RequestQueue    requestQueue = MyApplication.getInstance().getRequestQueue();
        // Tagging with this fragment is what lets onDetach find and cancel the request via
        // cancelAll(this).
        customStringRequest.setTag(this);
        requestQueue.add(customStringRequest);
    }

    /**
     * Shape of the post reply, bound by Gson from the keys status and msg; only status is read.
     */
    private class PostComment {
        String  status;
        String  msg;
    }
}
