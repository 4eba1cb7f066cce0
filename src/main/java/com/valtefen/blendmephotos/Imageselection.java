/*
 * Lets the user blend a photo over a background. The photo passed in the starting intent is
 * shrunk, stretched to the screen, faded through a mask resource and shown as the top layer, which
 * touch gestures scale, rotate and move through one shared matrix. The bottom layer comes from one
 * of eighteen bundled drawables, or from a camera or gallery image that is stored shrunk (except
 * on Samsung devices) and then cropped before it is displayed. saveImage() draws the whole root
 * layout into one bitmap, writes it as a PNG on external storage, registers it with the media
 * store and keeps its content Uri in sharedUri for the sticker and text editor. onCreate must run
 * first, since it sets the screen size fields, the manufacturer string and the views the other
 * methods use.
 */
package com.valtefen.blendmephotos;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.blendmephotos.cropper.CropImage;
import com.valtefen.blendmephotos.cropper.CropResult;
import com.valtefen.blendmephotos.cropper.Guidelines;
import com.valtefen.blendmephotos.cropper.ScaleType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The activity is also the click listener for the background buttons and the touch listener for
 * the top image. Most of its state sits in package-visible fields, which the listener classes
 * built with this activity as argument can reach.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Imageselection extends Activity implements View.OnClickListener, View.OnTouchListener {

	/**
	 * Fed only from onTouchEvent, that is, with touches on the activity that no view consumed.
	 */
	ScaleGestureDetector scaleDetector;
	Matrix matrix;
	/**
	 * The three detectors below are fed by onTouch, so they only see touches on the top image.
	 */
	private ScaleGestureDetector pinchDetector;
	private RotationGestureDetector rotateDetector;
	private MoveDetector moveDetector;
	
	/**
	 * Background layer, set from a bundled drawable, a cropped Uri or loadImage.
	 */
	ImageView bottomImage;
	
	HorizontalScrollView imagesScroll;
	SeekBar opacitySeekBar;
	ImageButton selectSuitButton;
	ImageButton shareButton;
	Uri sharedUri;
	ImageButton opacityButton;
	ImageButton flipButton;
	ImageButton cameraButton;
	ImageButton galleryButton;
	/**
	 * Foreground layer holding the masked photo; its image matrix is rebuilt on each touch.
	 */
	ImageView topImage;
	ProgressDialog progressDialog;
	TranslateAnimation blinkAnimation;
	Bitmap currentBitmap, savedBitmap;
	/**
	 * Display size in pixels, filled by onCreate and again by loadImage; scaleAndStore and
	 * scaleForDisplay compare image sizes against these fields.
	 */
	int screenWidth, screenHeight;
	/**
	 * Static, so it outlives this instance; onCreate sets it from its local screen width.
	 */
	static int lastScreenWidth = 0;
	
	
	SeekBar.OnSeekBarChangeListener opacityListener = new AlphaSeekListener(this);
	private int imageWidth, imageHeight;
	final Context activityContext = this;
	int sdkVersion = Build.VERSION.SDK_INT;
	String manufacturer;
	String savedPath = null;
	public static int mode = 1;
	
	Bitmap sourceBitmap = null;
	Bitmap scaledBitmap = null;
	

	String image1Name = "R.drawable.image_1";
	String image10Name = "R.drawable.image_10";
	String image11Name = "R.drawable.image_11";
	String image12Name = "R.drawable.image_12";
	String image2Name = "R.drawable.image_2";
	String image3Name = "R.drawable.image_3";
	String image4Name = "R.drawable.image_4";
	String image5Name = "R.drawable.image_5";
	String image6Name = "R.drawable.image_6";
	String image7Name = "R.drawable.image_7";
	String image8Name = "R.drawable.image_8";
	String image9Name = "R.drawable.image_9";

	
	boolean isFlipped = false;
	/**
	 * Passed to the top view's setAlpha on every touch event.
	 */
	int alphaValue = 255;
	
	/**
	 * Point in view pixels where onTouch places the centre of the scaled top image; onCreate
	 * replaces these starting values.
	 */
	float offsetX = 0.5f ;
	float offsetY = 0.5f ;
	
	/**
	 * Shared transform of the top image; onCreate applies a first placement and onTouch resets and
	 * rebuilds it.
	 */
	private Matrix imageMatrix = new Matrix();
	
	/**
	 * Unregistered from LocalBroadcastManager in onDestroy.
	 */
	private BroadcastReceiver imageReceiver = new ReceiverStub(this);
	/**
	 * Angle in degrees, applied about the centre of the scaled image.
	 */
	float rotation = 0;
	/**
	 * Scale of the top image relative to its bitmap; 0.6 shows it at 60% at start.
	 */
	float scaleFactor = 0.6f;
	
	/**
	 * Starts as the photo from the starting intent; a successful crop replaces it with the cropped
	 * image's Uri.
	 */
	Uri imageUri = null;
	/**
	 * FileProvider Uri that openCamera gives the camera as its output; it is kept across instance
	 * state so a recreated activity still finds it.
	 */
	private Uri cameraUri = null;
	private Uri pendingUri = null;
	File photoFile = null;
	
	Boolean enabled = true;
	
	
	/**
	 * Mirrors a bitmap: type 1 negates y (upside down), type 2 negates x (left to right), and any
	 * other type returns null. createBitmap applies the matrix and moves the result back to start
	 * at 0,0, so the returned bitmap has the same size as source.
	 */
	public static Bitmap flipBitmap(Bitmap source, int type) {
	    Matrix matrix = new Matrix();
	    if (type == 1) {
	        matrix.preScale(1.0f, -1.0f);
	    }
	    else if (type == 2) {
	        matrix.preScale(-1.0f, 1.0f);
	    }
	    else {
	        return null;
	    }
	    return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}
	
	/**
	 * Scales so that one side matches the target: a taller-than-wide bitmap takes the target
	 * height, any other the target width, and the other side follows the same ratio. For 982x1310
	 * and a 1080x1920 screen the ratio is 1920/1310, about 1.466, giving 1439x1920, so the other
	 * side can overshoot the target.
	 */
	public static Bitmap fitBitmap(Bitmap bitmap, int width, int height) {
		
	      float ratio;
	      
	      if (bitmap.getHeight() > bitmap.getWidth()) {
	    	  ratio = (float)height / bitmap.getHeight();
	    	  bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * ratio), height, true);
	        	}
	        
	        else {
	        	ratio = (float)width / bitmap.getWidth();
	        	bitmap = Bitmap.createScaledBitmap(bitmap, width, (int) (bitmap.getHeight() * ratio), true);
	        	}
	        
	        return bitmap;
	       
	    }
	 
	
	
	 /**
	  * Decodes the Uri twice: first only the bounds, then the pixels with an inSampleSize from
	  * integer division of photo size by screen size. Any exception is printed and the bitmap
	  * stays null, and callers that read its size then land in their own catch fallback.
	  */
	 private Bitmap scaleImage(Imageselection context, Uri photoUri) {
	        InputStream is = null;
	        Bitmap bm = null;
	        // Get the dimensions of the display
	        
	        DisplayMetrics dm = new DisplayMetrics();
	        int targetW= 0,targetH= 0;
	        
// The display size comes from DisplayMetrics on Honeycomb and later, and from the deprecated
// getWidth/getHeight below that; the two checks cover every SDK level.
if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){	        
context.getWindowManager().getDefaultDisplay().getMetrics(dm);
 targetW = dm.widthPixels;
 targetH = dm.heightPixels;
}
if(Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB){
	
	targetW = context.getWindowManager().getDefaultDisplay().getWidth();
    targetH = context.getWindowManager().getDefaultDisplay().getHeight();
	
	 
}

	        try {
	        	 // Get the dimensions of the bitmap
	                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
	                bmOptions.inScaled = true;
	                // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills
	                // outWidth and outHeight.
	                bmOptions.inJustDecodeBounds = true;
	                try {
	                    is = context.getContentResolver().openInputStream(photoUri);
	                    BitmapFactory.decodeStream(is, null, bmOptions);
	                    is.close();
	                } catch (FileNotFoundException e) {
	                    e.printStackTrace();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	                
	                int photoW = bmOptions.outWidth;
	                int photoH = bmOptions.outHeight;
	                // Determine how much to scale down the image
	                int scaleFactor = 1;
	                if ((targetW > 0) || (targetH > 0)) {
	                    // The smaller quotient wins, so neither side drops below the screen side.
	                    // A 4000x3000 photo on a 1080x1920 screen gives min(3, 1) = 1. A photo
	                    // smaller than the screen gives 0, which BitmapFactory treats like 1.
	                    scaleFactor = Math.min(photoW/targetW, photoH/targetH);
	                }
	                // Decode the image file into a Bitmap sized to fill the
	                // View
	                bmOptions.inJustDecodeBounds = false;
	                bmOptions.inSampleSize = scaleFactor;
	                bmOptions.inPurgeable = true;
	                // The stream from the bounds pass is closed, so a fresh one is opened for the
	                // real decode.
	                try {
	                    is = context.getContentResolver().openInputStream(photoUri);
	                    bm = BitmapFactory.decodeStream(is, null, bmOptions);
	                    is.close();
	                } catch (FileNotFoundException e) {
	                    e.printStackTrace();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        return bm;
	    }
	 
	 /**
	  * Returns true when the permission is already held or the SDK is below M. Otherwise it starts
	  * the system request and returns false; the answer arrives in onRequestPermissionsResult
	  * under requestCode.
	  */
	 private boolean requestWritePermission(int requestCode) 
	    { 
	        boolean access = false;
	        
	            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
	                    && (checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED))
	            {
	                requestPermissions(new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 
	                        requestCode);
	            }
	            else 
	                access = true;
	            return access;
	        
	    }
	
	 /**
	  * Same pattern as requestWritePermission, for read access; its callers ignore the returned
	  * value.
	  */
	 private boolean requestReadPermission(int requestCode){
		 
		 boolean access = false;
		
			 
			 if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
					  && (checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)){
					requestPermissions(new String[] {"android.permission.READ_EXTERNAL_STORAGE"}, requestCode);
			    }
			 
			 else 
	                access = true;
	            return access;
			 
			 }
	 
	
	/**
	 * Starts a capture with no output file under request code 1888, the same code openCamera uses;
	 * onActivityResult then tells the two apart only by SDK level.
	 */
	public void Camera(View v){
		Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(cameraIntent, 1888);
	}
	
	/* Storing and Scaling Camera Image to Fit the Screen   */
	
	  public Uri scaleAndStore(Uri cameraFileUri) {
	        // Decodes the image at full size, shrinks it when it is bigger than the screen, and
	        // stores it through saveBlendPhoto, returning that new file's Uri. If the stream can't
	        // be opened, the original Uri is returned unchanged.
	        InputStream is = null;
	        try {
	            is = getContentResolver().openInputStream(cameraFileUri);
	        } catch (FileNotFoundException ee) {
	            ee.printStackTrace();
	            // unscaled, as for Samsung: the crop screen reports an image it can't read
	            return cameraFileUri;
	        }
	       
	        currentBitmap = BitmapFactory.decodeStream(is);
	        try {
	        	is.close();
	        } catch (IOException e) {
	        	e.printStackTrace();
	        }
			int currentWidth = currentBitmap.getWidth();
			int currentHeight = currentBitmap.getHeight();

			// Shrinking only happens when both sides exceed the screen by at least 100 px;
			// otherwise the decoded bitmap is stored as is.
			if(currentWidth >= (screenWidth + 100) && currentHeight >= (screenHeight + 100)){
				// A portrait image is shrunk until its width fits and any other until its height
				// fits. Each step multiplies both sides by 0.8, so the aspect ratio holds up to
				// truncation. On a 1080x1920 screen a 3000x4000 photo goes 2400x3200, 1920x2560,
				// 1536x2048, 1228x1638, 982x1310, and stops because 982 is below 1180.
				if(currentWidth < currentHeight){
					while(currentWidth >= (screenWidth + 100)){
						currentWidth = (int) ((double) currentWidth * 0.8);
						currentHeight = (int) ((double) currentHeight * 0.8);
					}
					currentBitmap = Bitmap.createScaledBitmap(currentBitmap, currentWidth, currentHeight, false);
				}
				else{
					while(currentHeight >= (screenHeight + 100)){
						currentWidth = (int) ((double) currentWidth * 0.8);
						currentHeight = (int) ((double) currentHeight * 0.8);
					}
					currentBitmap = Bitmap.createScaledBitmap(currentBitmap, currentWidth, currentHeight, false);
				}
			}

	        return saveBlendPhoto(currentBitmap);
	    }

	
	/* Function loading and scaling Gallery Image to Fit the Screen */
	
	 public void loadImage () {
			// Decodes imageUri into currentBitmap, refreshes the screen-size fields, shrinks with
			// the same 0.8-step loop as scaleAndStore, then lets fitPreview choose what the bottom
			// layer shows.
			InputStream is = null;
			try {
				is = getContentResolver().openInputStream(imageUri);
			
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			currentBitmap = BitmapFactory.decodeStream(is);
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			imageWidth = currentBitmap.getWidth();
			imageHeight = currentBitmap.getHeight();
			
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			screenWidth = metrics.widthPixels;
			screenHeight = metrics.heightPixels;
			
			if(imageWidth >= (screenWidth + 100) && imageHeight >= (screenHeight + 100)){
				if(imageWidth < imageHeight){
					while(imageWidth >= (screenWidth + 100)){
						imageWidth = (int) ((double) imageWidth * 0.8);
						imageHeight = (int) ((double) imageHeight * 0.8);
					}
					currentBitmap = Bitmap.createScaledBitmap(currentBitmap, imageWidth, imageHeight, false);
				}
				else{
					while(imageHeight >= (screenHeight + 100)){
						imageWidth = (int) ((double) imageWidth * 0.8);
						imageHeight = (int) ((double) imageHeight * 0.8);
					}
					currentBitmap = Bitmap.createScaledBitmap(currentBitmap, imageWidth, imageHeight, false);
				}
			}
			 
			 fitPreview();
		}
	
	 /* Apply Image Transparent Mask over Opcity Image */
	
	public void applyMask(Bitmap src)
    {
		// Cuts the photo down with the fade mask: the mask is stretched to the photo's size, the
		// photo is drawn first, and the mask is drawn over it in DST_IN mode. This keeps each
		// photo pixel scaled by the mask's alpha there. imageWidth and imageHeight end up as the
		// masked bitmap's size, which onCreate and onTouch use for placement.
		topImage = (ImageView)findViewById(R.id.top);
		imageWidth = src.getWidth();
		imageHeight = src.getHeight();
		System.out.println("Imagewidth : "+imageWidth+"  Imageheight : "+imageHeight);
        Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.fade_2);
        Bitmap resized = Bitmap.createScaledBitmap(mask, imageWidth, imageHeight, true);
        
        // The unscaled mask size is only printed.
        int widthmask = mask.getWidth();
        int heightmask = mask.getHeight();
        System.out.println("widthmask : "+widthmask+"  heightmask : "+heightmask);
        
        // ARGB_8888 keeps the alpha channel that DST_IN produces.
        Bitmap result = Bitmap.createBitmap(resized.getWidth(), resized.getHeight(), Bitmap.Config.ARGB_8888);
 
        Canvas comboImage = new Canvas(result);
 
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
 
        comboImage.drawBitmap(src, 0f, 0f, null);
        comboImage.drawBitmap(resized, 0f, 0f, p);
        p.setXfermode(null);
        topImage.setImageBitmap(result);  
        
        // Each call installs a new flip listener holding this result, so flipping works on the
        // latest masked bitmap.
        flipButton.setOnClickListener(new FlipClickListener(this, result));
    }
	
	/* Function for Saving the scaled Image and returning its content Uri */
	
	public Uri saveBlendPhoto(Bitmap image) {
        // Writes a bitmap as a PNG into the Blendmephoto folder at the root of external storage,
        // adds a media store entry for it and returns its FileProvider content Uri. A null or
        // recycled bitmap returns null before anything is written.
        FileOutputStream out = null;
        String albumName = "Blendmephoto";
        Uri undoImageUri = null;

        if(image != null) {
            if (image.isRecycled())
                return null;
        }
        else
            return null;

        File filepath = new File(Environment.getExternalStorageDirectory() + "/" + albumName);

        if (!filepath.exists())
            filepath.mkdirs();

        // The time in milliseconds names the file, such as "Blendmephoto_1765933200000.png", so a
        // later photo never replaces an earlier one.
        long n = System.currentTimeMillis();
        String filename = String.format("%s_%d.png", albumName, n);

        File file = new File(filepath, filename);

        // Only when a file of the same millisecond name is already there; it is replaced by an
        // empty file that the write below fills.
        if (file.exists()) {
            if (file.delete()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }catch (Exception e){
        	ContentValues image1 = new ContentValues(3);
            image1.put("title", albumName);
            image1.put("mime_type", "image/png");
            image1.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            undoImageUri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider",  file.getAbsoluteFile());
           getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image1);
           return undoImageUri;
        }
        catch (Throwable t) {
            if (out == null)
                t.printStackTrace();
        }

        ContentValues values = new ContentValues(3);
        values.put("title", albumName);
        values.put("mime_type", "image/png");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // The authority is the package name plus ".fileprovider"; getUriForFile throws
        // IllegalArgumentException unless a provider with that authority covers this folder.
        undoImageUri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider",  file.getAbsoluteFile());
        // The media store row Uri returned by insert is discarded; callers get the FileProvider
        // Uri.
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

       return undoImageUri;
        
    }
	
	 /* Fit the Image for Displaying over opacity bottom layer */
	
	public void fitPreview(){
		
		// Chooses the bottom layer after loadImage: a sampled decode of imageUri gives the target
		// size. If that is still larger than the screen, currentBitmap is scaled to the shrunk
		// size and shown. Otherwise the sampled bitmap is shown. Any exception, such as a null
		// sampled bitmap, shows currentBitmap unchanged.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int screenW = metrics.widthPixels;
		int screenH = metrics.heightPixels;
		
		
		try{
		Bitmap preview = scaleImage(Imageselection.this, imageUri);
		
		imageWidth = preview.getWidth();
		imageHeight = preview.getHeight();
		
	// Width is checked against the local screenW and height against the field screenHeight, which
	// loadImage set just before.
	if (imageWidth >= (screenW + 100) && imageHeight >= (screenHeight + 100)){
			
			if(imageWidth < imageHeight){
				while(imageWidth >= (screenW + 100)){
					imageWidth = (int) ((double) imageWidth * 0.8);
					imageHeight = (int) ((double) imageHeight * 0.8);
				}
				currentBitmap = Bitmap.createScaledBitmap(currentBitmap, imageWidth, imageHeight, false);
				bottomImage.setImageBitmap(currentBitmap);
			}
			else{
				while(imageHeight >= (screenHeight + 100)){
					imageWidth = (int) ((double) imageWidth * 0.8);
					imageHeight = (int) ((double) imageHeight * 0.8);
				}
				currentBitmap = Bitmap.createScaledBitmap(currentBitmap, imageWidth, imageHeight, false);
				bottomImage.setImageBitmap(currentBitmap);
			}
			
		}
		else{
			
			bottomImage.setImageBitmap(preview);
		}
		
		}catch(Exception e){
			
			bottomImage.setImageBitmap(currentBitmap);
		}
				
	}
	
	

	/**
	 * Renders the whole root layout, with both layers and any controls in it, into a new ARGB
	 * bitmap. The drawing cache copy is only used for its size; the pixels come from drawing the
	 * view onto the new canvas.
	 */
	public Bitmap captureView() 
	{
		View v = findViewById(R.id.rootRelative);
		v.setDrawingCacheEnabled(true);
		Bitmap cacheBitmap = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false);
		 Bitmap finalImage = Bitmap.createBitmap(cacheBitmap.getWidth(), cacheBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		    Canvas canvas = new Canvas(finalImage);
		    v.draw(canvas);
		return finalImage;
	}

	/* Function for Saving Image to Share or Edit */
	
public void saveBlendMeImage(Bitmap image) {
        
        // Writes the blended picture as a PNG into the "Blend Me" folder on external storage and
        // registers it like saveBlendPhoto. Instead of returning the Uri it stores it in
        // sharedUri, and sets sharedUri to null when writing fails.
        FileOutputStream out = null;
        String albumName = "Blend Me";
        
        if(image != null) {
            if (image.isRecycled())
                return ;
        }
        else
            return ;
 
        File albumDirectory = new File(Environment.getExternalStorageDirectory()
            + "/" + albumName);
 
        if (!albumDirectory.exists()) {
            
            albumDirectory.mkdirs();
        }
        // The time in milliseconds names the file, so earlier saves are never overwritten. The
        // album name contains a space, giving names such as "Blend Me_1765933200000.png".
        long n = System.currentTimeMillis();
        String photoFileName = String.format("%s_%d.png", albumName, n);
       	
	    File file = new File(albumDirectory, photoFileName);
		if (file.exists())
		{
			if(file.delete()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		try{
			
			out = new FileOutputStream(file);
			// compress returns false without throwing when it can't encode, so that case is turned
			// into an exception to reach the failure path.
			boolean written = image.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			if (!written)
				throw new IOException("Image is not written: " + file);
		}catch(Exception e){
			// a file that could not be written is neither registered nor shared
			e.printStackTrace();
			sharedUri = null;
			return;
		}catch(Throwable t){
			// Only non-Exception Throwables reach this block, and the method then goes on to
			// register the file.
			if(out == null)
				t.printStackTrace();
		}
		
		ContentValues values = new ContentValues(3);
        values.put("title", albumName);
        values.put("mime_type", "image/png");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // Same authority as in saveBlendPhoto; shareToSticker reads this value.
        sharedUri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider",  file.getAbsoluteFile());
       getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		
    }

		/* Opens the sticker and text editor with the saved Image */
		
		public void shareToSticker(){
			
			// Must run after saveImage(View), which creates progressDialog and blinkAnimation;
			// both are used unguarded below.
			Intent intent = new Intent(this, StickerAndTextViewActivity.class);
			
			// sharedUri is set by saveBlendMeImage, which leaves it null when the image could not
			// be written; then no editor opens.
			if (sharedUri == null)
				Toast.makeText(this, "Image is not saved", Toast.LENGTH_SHORT).show();
			else {
				// The editor activity reads the Uri as a string under this exact key.
				intent.putExtra("imageToShare-uri", sharedUri.toString());
				
				startActivityForResult(intent,2);
			}
			
			progressDialog.dismiss();
			
			// Puts back the save icon and stops the bounce that saveImage(View) started, whether
			// or not the editor opened.
			shareButton.setImageResource(R.drawable.save);
			blinkAnimation.cancel();
		}
		
		 /* Display Image size as per the device display matrix*/ 
		
		public void scaleForDisplay(){
			
			// Builds the masked top layer from sourceBitmap. A sampled decode of imageUri gives
			// the target size: if that is still larger than the screen, sourceBitmap is scaled to
			// the shrunk size, otherwise the sampled bitmap replaces it. The result is stretched
			// by fitBitmap and masked. On any exception the current sourceBitmap is fitted and
			// masked as it is.
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			int screenW = metrics.widthPixels;
			int screenH = metrics.heightPixels;
			
			System.out.println("Imagewidth_D : "+screenW+"  Imageheight_D : "+screenH);
			
			try{
			        
					Bitmap preview = scaleImage(Imageselection.this, imageUri);
					
					imageWidth = preview.getWidth();
					imageHeight = preview.getHeight();
					
					// Compares against the fields screenWidth and screenHeight, which onCreate
					// fills before calling this method.
					if (imageWidth >= (screenWidth + 100) && imageHeight >= (screenHeight + 100)){
							
							if(imageWidth < imageHeight){
								while(imageWidth >= (screenWidth + 100)){
									imageWidth = (int) ((double) imageWidth * 0.8);
									imageHeight = (int) ((double) imageHeight * 0.8);
								}
								sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, imageWidth, imageHeight, false);
							}
							else{
								while(imageHeight >= (screenHeight + 100)){
									imageWidth = (int) ((double) imageWidth * 0.8);
									imageHeight = (int) ((double) imageHeight * 0.8);
								}
								sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, imageWidth, imageHeight, false);
							}
							
						}
						else{
							sourceBitmap = preview;
						}
						
			        // fitBitmap uses the local display size, so the masked bitmap's longer side
			        // matches the screen.
			        applyMask(fitBitmap(sourceBitmap, screenW, screenH));
				
				
				}catch(Exception e){
					imageWidth = sourceBitmap.getWidth();
					imageHeight = sourceBitmap.getHeight();
					System.out.println("Imagewidth"+imageWidth+"Imageheight"+imageHeight);
			        applyMask(fitBitmap(sourceBitmap, screenW, screenH));
				}
			
		}
		
		/* Function to load Camera/Gallery Image to desired dimensions */
		
		
	@Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
 	    // Request 1888 is the camera. SDK 19 and below read the returned intent, and 20 and above
 	    // use cameraUri; the two checks cover every level. Each path hands the image to the crop
 	    // screen.
 	    if (requestCode == 1888 && resultCode == RESULT_OK ) {
 	    	if(sdkVersion <= Build.VERSION_CODES.KITKAT){
 	    			// On SDK 19 and below, the captured image is taken from the returned intent's
 	    			// data. A camera started with no output file mostly returns no Uri, only a small
 	    			// picture, which is stored instead.
 	    			Uri pickedUri = data.getData();
 	    			if (pickedUri == null)
 	    				pickedUri = saveBlendPhoto((Bitmap) data.getParcelableExtra("data"));
 	    			else if (manufacturer.equals("samsung")) {
 	    				// don't scale for Samsung
 	    			}
 	    			else {
 	    				pickedUri = scaleAndStore(pickedUri);
 	    			}
		        
		         // Crop options: guidelines on, the picture centred inside the crop view, output
		         // asked for at 600x600 and a crop frame that can take any aspect ratio.
		         CropImage.activity(pickedUri).setGuidelines(Guidelines.ON)
	                .setScaleType(ScaleType.CENTER_INSIDE)
	                 .setRequestedSize(600, 600)
	                 .setFixAspectRatio(false)
	                .start(this);
 	    	}
 	    	else if (sdkVersion >= Build.VERSION_CODES.KITKAT_WATCH) { 
 	    		if (requestCode == 1888 && resultCode == RESULT_OK ) {
 	    				// Reads the Uri openCamera set, or the one restored by
 	    				// onRestoreInstanceState if the activity was recreated while the camera
 	    				// was open.
 	    				Uri capturedUri = cameraUri;
 	    				if (manufacturer.equals("samsung")) {
 	    					// don't scale for Samsung
 	    				}
 	    				else { 	    				
 	    					capturedUri = scaleAndStore(capturedUri);
 	    				}
                      CropImage.activity(capturedUri).setGuidelines(Guidelines.ON)
                      .setScaleType(ScaleType.CENTER_INSIDE)
                       .setRequestedSize(600, 600)
                       .setFixAspectRatio(false)
                      .start(this);
 	    			}
 	    		}
 	    	}
 	    
 	    // Request 20 is the gallery picker; the picked content Uri follows the same shrink and
 	    // crop path as a camera image.
 	    if (requestCode == 20 && resultCode == RESULT_OK) {
		        Uri pickedUri = data.getData();
		     
	        	 if(manufacturer.equals("samsung")){
		         	// don't scale for Samsung
		        	 }
	        	 else{
		         		pickedUri = scaleAndStore(pickedUri);
	        	 }

	         CropImage.activity(pickedUri).setGuidelines(Guidelines.ON)
                .setScaleType(ScaleType.CENTER_INSIDE)
                 .setRequestedSize(600, 600)
                 .setFixAspectRatio(false)
                .start(this);
	        }
		
		  // 203: result of the crop activity, 204: crop error
		  if (requestCode == CropImage.REQUEST_CODE) {
	            CropResult result = CropImage.getActivityResult(data);
	                if (resultCode == RESULT_OK) {
	                		 // The cropped image becomes the bottom layer. Samsung devices go
	                		 // through loadImage, which decodes, shrinks and lets fitPreview
	                		 // choose the bitmap; other devices hand the Uri straight to the view.
	                		 imageUri = result.getUri();

	                		 if (manufacturer.equals("samsung")) {
	                				loadImage();
			                     }
	                		 else {
	                			 imageUri = result.getUri();
		                		 bottomImage.setImageURI(imageUri);
	                		 }
	                		 
	                		 // Hides the status bar again after the crop screen returns.
	                		 getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
	                } 
	                else if (resultCode == CropImage.RESULT_ERROR) {
	                    result.getError();
	                }
		 }
	 }
	
	@Override
	public void onClick(View v) {
		// Each of the eighteen background button ids shows its matching bundled drawable as the
		// bottom layer; any other id does nothing.
		switch (v.getId()) {
		
		case R.id.imgButton1:
			bottomImage.setImageResource(R.drawable.img_1);
			break;
		
		case R.id.imgButton2:
			bottomImage.setImageResource(R.drawable.img_2);
			break;
		case R.id.imgButton3:
			bottomImage.setImageResource(R.drawable.img_3);
			break;
		case R.id.imgButton4:
			bottomImage.setImageResource(R.drawable.img_4);
			break;
		case R.id.imgButton5:
			bottomImage.setImageResource(R.drawable.img_5);
			break;
		case R.id.imgButton6:
			bottomImage.setImageResource(R.drawable.img_6);
			break;
		case R.id.imgButton7:
			bottomImage.setImageResource(R.drawable.img_7);
			break;
		case R.id.imgButton8:
			bottomImage.setImageResource(R.drawable.img_8);
			break;
		case R.id.imgButton9:
			bottomImage.setImageResource(R.drawable.img_9);
			break;
		case R.id.imgButton10:
			bottomImage.setImageResource(R.drawable.img_10);
			break;
		case R.id.imgButton11:
			bottomImage.setImageResource(R.drawable.img_11);
			break;
		case R.id.imgButton12:
			bottomImage.setImageResource(R.drawable.img_12);
			break;
		case R.id.imgButton13:
			bottomImage.setImageResource(R.drawable.img_13);
			break;
		case R.id.imgButton14:
			bottomImage.setImageResource(R.drawable.img_14);
			break;
		case R.id.imgButton15:
			bottomImage.setImageResource(R.drawable.img_15);
			break;
		case R.id.imgButton16:
			bottomImage.setImageResource(R.drawable.img_16);
			break;
		case R.id.imgButton17:
			bottomImage.setImageResource(R.drawable.img_17);
			break;
		case R.id.imgButton18:
			bottomImage.setImageResource(R.drawable.img_18);
			break;
		default:
			break;
		}
	}

	
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window flag hides the status bar below Jelly Bean; the system UI flag below does the
		// same from Jelly Bean on.
		if(Build.VERSION.SDK_INT< Build.VERSION_CODES.JELLY_BEAN){
			
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
			
		}
		setContentView(R.layout.activity_imageselection);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		// Both permission requests are sent at start and their results are ignored here; only code
		// 51 has a case in onRequestPermissionsResult.
		requestWritePermission(51);
		
		 requestReadPermission(1);
			
		
		bottomImage = (ImageView) findViewById(R.id.bottom);
		topImage = (ImageView)findViewById(R.id.top);
		
		selectSuitButton = (ImageButton) findViewById(R.id.selectsuitbutton);
		
		shareButton = (ImageButton) findViewById(R.id.shareimagebutton);
		opacitySeekBar = (SeekBar) findViewById(R.id.opacity);
		
		opacityButton = (ImageButton) findViewById(R.id.opacitybutton);
		flipButton = (ImageButton)findViewById(R.id.flipview);
			
		cameraButton = (ImageButton)findViewById(R.id.Camera_ImageSe);
		galleryButton = (ImageButton)findViewById(R.id.Gallery_ImageSe);
		
		
		TextView iconText = (TextView) findViewById(R.id.appname);
		// createFromAsset throws a RuntimeException if this font asset is absent.
		Typeface blackFont = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
		iconText.setTypeface(blackFont);
		
		imagesScroll = (HorizontalScrollView)findViewById(R.id.scrollViewImages);
		
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
		topImage.setScrollBarFadeDuration(10);
		}
		
		// This local hides the field alphaValue, so the field keeps 255 while the top view starts
		// at the seek bar's progress.
		int alphaValue = opacitySeekBar.getProgress();
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
		topImage.setImageAlpha(alphaValue);
		}
		// Read here because onActivityResult compares it on every camera, gallery and crop result.
		manufacturer = Build.MANUFACTURER;
		System.out.println("manufacturer" + manufacturer);
		opacitySeekBar.setOnSeekBarChangeListener(opacityListener);
		opacitySeekBar.setVisibility(View.INVISIBLE);
		opacityButton.setOnClickListener(new OpacityToggleListener(this));
		
		cameraButton.setOnClickListener(new ImageCameraClickListener(this));
		galleryButton.setOnClickListener(new ImageGalleryClickListener(this));
		
		
			// The starting intent must carry the photo's Uri as a string under "image_Uri".
			imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));	
   				
			InputStream is = null;
			try {
				is = getContentResolver().openInputStream(imageUri);
			
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// with no photo to blend the screen closes
				Toast.makeText(this, "Image can't be opened", Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			sourceBitmap = BitmapFactory.decodeStream(is);
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
			imageWidth = sourceBitmap.getWidth();
			imageHeight = sourceBitmap.getHeight();
			
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			screenWidth = metrics.widthPixels;
			screenHeight = metrics.heightPixels;
			
			// The same 0.8-step shrink as in scaleAndStore, applied to the starting photo before
			// scaleForDisplay refines it and masks it.
			if(imageWidth >= (screenWidth + 100) && imageHeight >= (screenHeight + 100)){
				if(imageWidth < imageHeight){
					while(imageWidth >= (screenWidth + 100)){
						imageWidth = (int) ((double) imageWidth * 0.8);
						imageHeight = (int) ((double) imageHeight * 0.8);
					}
					sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, imageWidth, imageHeight, false);
				}
				else{
					while(imageHeight >= (screenHeight + 100)){
						imageWidth = (int) ((double) imageWidth * 0.8);
						imageHeight = (int) ((double) imageHeight * 0.8);
					}
					sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, imageWidth, imageHeight, false);
				}
			}
		
			scaleForDisplay();
			 
		 DisplayMetrics metrics2 = getResources().getDisplayMetrics();
		 // These locals hide the fields of the same names for the rest of onCreate, so the
		 // placement checks and lastScreenWidth read them; the fields keep the values set above.
		 int screenWidth = metrics2.widthPixels;
			int screenHeight = metrics2.heightPixels;
			
		
		// imageWidth and imageHeight now hold the masked bitmap's size from applyMask, so the
		// centre starts a quarter of the way into it. For 1439x1920 that gives offsetX 359.75 and
		// offsetY 480.
		offsetX = (imageWidth / 4.0f);
		offsetY = (imageHeight / 4.0f);
		System.out.println(" X "+ offsetX + " Y " + offsetY);

		topImage = (ImageView) findViewById(R.id.top);
		
		topImage.setOnTouchListener(this);
		
		// Half the scaled size: with 1439 wide and scale 0.6, x is 431.7, so newX = 359.75 - 431.7
		// is about -72.
		float x = imageWidth * scaleFactor / 2;
		float y = imageHeight * scaleFactor / 2;
		
		
		// The scale comes first and the translation second, so the translation is in screen pixels
		// and is not scaled.
		imageMatrix.postScale(scaleFactor, scaleFactor);
		float newX = offsetX - x;
		float newY = offsetY - y;
		System.out.println(" newX "+ newX + " newY " + newY);
		// Only newX is tested. When it is off screen both coordinates move to a quarter of the
		// screen, 270 and 480 on 1080x1920, and the offsets follow so later touches start from
		// there.
		if ((newX < 0) || (newX > screenWidth)) {
			newX = screenWidth / 4.0f;
			newY = screenHeight / 4.0f;
			offsetX = newX;
			offsetY = newY;
		}
		imageMatrix.postTranslate(newX, newY);
		topImage.setImageMatrix(imageMatrix);
		
		
		
		// instantiate our multi-touch gesture detectors
		pinchDetector = new ScaleGestureDetector(getApplicationContext(), new ImageScaleListener(this));
		rotateDetector = new RotationGestureDetector(getApplicationContext(), new ImageRotateListener(this));
		moveDetector = new MoveDetector(getApplicationContext(), new ImageMoveListener(this));
		matrix = new Matrix();
		scaleDetector = new ScaleGestureDetector(Imageselection.this, new ImageZoomListener(this));
			
		// Uses the local screen width declared above.
		Imageselection.lastScreenWidth = screenWidth;
			
			// The background strip starts hidden; the select button's listener toggles it.
			imagesScroll.setVisibility(View.INVISIBLE);
			selectSuitButton.setOnClickListener(new BackgroundsToggleListener(this));
			shareButton.setOnClickListener(new SaveClickListener(this));
		
	
	}
	
	@Override
	protected void onDestroy() {
		
        // Unregisters before super.onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(imageReceiver);
        super.onDestroy();
     }
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	 
			@Override
			public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
		    {
		        // Only the write request, code 51, has a case; the read request's code 1 falls
		        // through with no action.
		        switch (requestCode)
		        {
		        case 51:
		            
		        	if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
		            {
		        			Environment.getExternalStorageDirectory().canWrite();
		        		}
		        	
		            break;
		            
		        }
		    }
			
			
			
            @Override
			protected void onRestoreInstanceState(Bundle savedInstanceState) {
				
				super.onRestoreInstanceState(savedInstanceState);
				// Brings back the camera output Uri saved by onSaveInstanceState, so
				// onActivityResult can find the captured file after recreation.
				cameraUri = savedInstanceState.getParcelable("picUri");
				
				
			}

				
           
            @Override
			protected void onSaveInstanceState(Bundle outState) {
				
				super.onSaveInstanceState(outState);
				
				// Saved because the activity may be destroyed while the camera app is in front.
				outState.putParcelable("picUri", cameraUri);
				
				
			}
                                       
			
			@Override
			protected void onStop() {
				super.onStop();
                              
			}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
    	// All three detectors get the event first. The matrix is then rebuilt from scratch out of
    	// scaleFactor, rotation and the offsets, so any change to them made while handling this
    	// event shows at once.
    	pinchDetector.onTouchEvent(event);
		rotateDetector.onTouchEvent(event);
		moveDetector.onTouchEvent(event);
        ImageView view = (ImageView) v;		
		float x = imageWidth * scaleFactor / 2;
		float y = imageHeight * scaleFactor / 2;
		imageMatrix.reset();
		imageMatrix.postScale(scaleFactor, scaleFactor);
		// Rotation is about the centre of the scaled image, which sits at (x, y) before the
		// translation.
		imageMatrix.postRotate(rotation, x, y);
		// Moves the scaled centre onto (offsetX, offsetY). With x 431.7 and offsetX 270 the left
		// edge lands at -161.7.
		imageMatrix.postTranslate(offsetX - x, offsetY - y);
		view.setImageMatrix(imageMatrix);
    	view.setAlpha(alphaValue);
		// Returning true keeps the later events of the same gesture coming to this listener.
		return true;
	
 		}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    // Only touches that no view consumed reach this method.
	    scaleDetector.onTouchEvent(event);
	    return true;
	}
	
	public void openCamera(View v){
		
		
		 Intent cameraIntent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		 String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	        File photoFile1 = null;
	        
	        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) )
	        	photoFile1 = new File(Environment.getExternalStorageDirectory(), "photoeffect/Image/" + File.separator + timestamp + ".jpeg");
	        else
	            photoFile1 = new File(getCacheDir(), "photoeffect/Image/" + File.separator + timestamp + ".jpeg");
	        
	        // The camera writes into this file, named by the time in milliseconds at the root of
	        // external storage. Its FileProvider Uri is both the capture output and cameraUri,
	        // which the 1888 result path reads on newer SDKs.
	        File file2 = new File(Environment.getExternalStorageDirectory(),(System.currentTimeMillis() + ".jpeg"));

	        if (photoFile1 != null) {
	            cameraIntent1.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName()+".fileprovider",  file2));
	            cameraUri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider",  file2);
		         
	            startActivityForResult(cameraIntent1, 1888);
	            }
		
		
	}
	
	public void openGallery(View v){
		
		 // ACTION_PICK for any image type, with the public Pictures folder as data; the choice
		 // comes back under request code 20.
		 Intent chooseIntent = new Intent(Intent.ACTION_PICK);
	        chooseIntent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()), "image/*");
	       
	     
	        startActivityForResult(chooseIntent, 20);
	}
	
	public void saveImage() {
    	// Captures the blended screen and writes it; sharedUri afterwards holds the saved file's
    	// Uri, or null if writing failed.
    	savedBitmap = captureView();
    	saveBlendMeImage(savedBitmap);
    	
    	System.out.println("savedImageUri"+ sharedUri);
    	
    }
	
	
	public void saveImage(View v){

    	// Starts a save: shows the wait dialog, makes the share button bounce 100 px down every
    	// 700 ms without end, swaps its icon, then runs the save task. shareToSticker later
    	// dismisses the dialog, stops the bounce and restores the icon.
    	SaveBlendImageTask saveImage = new SaveBlendImageTask(this);
    	progressDialog = android.app.ProgressDialog.show(this, "Please Wait", "Image is saving");
    	
    	 blinkAnimation = new TranslateAnimation(
		        0, 0, 0, 100);
		       blinkAnimation.setInterpolator(new LinearInterpolator());
		       blinkAnimation.setRepeatCount(Animation.INFINITE);
		       blinkAnimation.setDuration(700);
		       shareButton.startAnimation(blinkAnimation);
		       
		       shareButton.setImageResource(R.drawable.downloadimage);
		       

    	saveImage.execute();
    	
    }

}
