/*
 * Android helpers for a long toast, for carrying a UserModel between activities as four string
 * extras, and for loading a circle-cropped picture with Glide.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import models.UserModel;

public class AndroidUtil {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** Puts the user's id, name, picture and token on an intent, as getUserModelFromIntent reads them. */
    public static void passUserDetailsModelAsIntent(Intent intent, UserModel model) {
        // A null model leaves the intent unchanged, so getUserModelFromIntent then builds a model
        // with all four fields null.
        if (model == null) return;
        intent.putExtra("userId", model.getUserId());
        intent.putExtra("userName", model.getUserName());
        intent.putExtra("userProfileUrl", model.getUserProfileUrl());
        intent.putExtra("fcmToken", model.getFcmToken());
    }

    public static UserModel getUserModelFromIntent(Intent intent) {
        // The keys must match passUserDetailsModelAsIntent exactly; email, country, followers and
        // following are not carried, so they come back empty or null.
        return new UserModel(intent.getStringExtra("userId"), intent.getStringExtra("userName"),
                intent.getStringExtra("userProfileUrl"), intent.getStringExtra("fcmToken"));
    }

    public static void setProfilePic(Context context, Uri imageUri, ImageView imageView) {
        Glide.with(context).load(imageUri).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
