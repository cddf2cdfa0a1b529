/*
 * Shows one image full screen in a zoomable PhotoView. The URL comes from the "image_url" intent
 * extra, Glide loads it into the view, and the close button finishes the activity.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.celebrity;

import app.home.DrawableIds;
import app.home.LayoutIds;
import app.home.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class FullScreenImageActivity extends AppCompatActivity {


    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_full_screen_image);

        PhotoView photoView = findViewById(ViewIds.photo_view);
        ImageButton closeButton = findViewById(ViewIds.close_button);

        String imageUrl = getIntent().getStringExtra("image_url");
        // If the load fails, the placeholder drawable is shown in the image's place.
        Glide.with(this)
                .load(imageUrl)
                .error(DrawableIds.image_placeholder)
                .into(photoView);

        closeButton.setOnClickListener(v -> onCloseClick(v));
    }
}
