/*
 * Lets the user place text and image stickers over a photo and then save the result. onCreate
 * reads an image Uri from the intent extra "imageToShare-uri", decodes it into the bottom
 * ImageView and sizes the sticker layer to the screen. The button handlers in this class change
 * whichever item is held in currentText or currentSticker: its font, colour, shadow, alignment,
 * bold, underline or sticker image. Saving runs in this order: hide the current item's controls,
 * capture the sticker layer view into a bitmap, write it as a PNG under the external storage root,
 * and register it with the media store. shareImage depends on the savedImageUri that a successful
 * save leaves behind.
 */
package com.valtefen.blendmephotos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Activity behind the sticker and text editing screen. Its state is kept in package-visible fields
 * so that the listener objects built in onCreate, which each receive this activity, can read and
 * change the current items.
 */
@SuppressLint("ClickableViewAccessibility")
/*
 * This class is used to add on stickers in the the image.
 */
public class StickerAndTextViewActivity extends Activity {
   /**
    * Photo decoded in onCreate from the intent's Uri and shown in bottomImage.
    */
   Bitmap sourceBitmap;
    ImageView bottomImage;
    /**
     * Bitmap that saveImage() captures from the sticker layer and passes to saveBitmapToGallery.
     */
    Bitmap composedBitmap;
    ImageButton addTextButton;
    ImageButton fontButton;
    RelativeLayout stickerCanvas;
    /**
     * Progress dialog that saveImage(View) opens before it starts SaveImageTask; nothing in this
     * class closes it.
     */
    ProgressDialog pd;
    /**
     * Display width in pixels, recorded in onCreate.
     */
    int screenWidth;
    final Context hostContext = this;

    // Buttons
    ImageButton alignButton;
    ImageButton colorButton;

    ImageButton textSizeButton;
    ImageButton shadowButton;

    // All Sub Button Wrappers....
    LinearLayout mainButtonLayout;
    LinearLayout modifyTextLayout;
    LinearLayout alignmentLayout;


    // Firstt Sub_Menue Buttons
    ImageButton leftAlignButton;
    ImageButton rightAlignButton;
    ImageButton centerAlignButton;
    ImageButton boldButton;
    ImageButton underlineButton;

    // Second Sub Menue ....
    HorizontalScrollView colorScroll; // ======>>>  for main Buttons
    HorizontalScrollView fontScroll; // ======>>>  for main Buttons
    HorizontalScrollView stickerScroll; // ======>>>  for Sticker main Button
    // From Sticker and Text
    ImageButton stickersButton;


    // which kind of item is being edited
    boolean stickerMode;
    boolean textMode;

    SeekBar textSizeSeek;



    HorizontalScrollView shadowColorScroll;  // ======>>>  for main Buttons
    SeekBar shadowRadiusSeek;
    RelativeLayout rootLayout;

    /**
     * Set by saveImage() once capture and write have run; savedImageUri shows whether a file was
     * really written.
     */
    boolean imageSaved ;
    boolean isLoaded ;
    /**
     * Null until a write succeeds; shareImage sends it to the share screen.
     */
    Uri savedImageUri;
    private Uri uriToBeSent;
    int shadowRadius;
    TextSticker spareText;
    ImageSticker currentSticker;
    TextSticker currentText;
    Float touchDownX;
    Float touchDownY;

    // for shadow to text....
    int shadowRadiusValue;
    /**
     * Last shadow colour picked in applyShadowColor.
     */
    int shadowColor;
    int textSizeStep;
// shows a toast once the image is saved
    final void showSavedToast(){
        Toast.makeText(StickerAndTextViewActivity.this, "Image is Saved ", Toast.LENGTH_SHORT).show();
    }
    /**
     * The framework builds activities through this no-argument constructor, so these defaults are
     * in place before onCreate runs.
     */
    public StickerAndTextViewActivity() {
            this.stickerMode = false;
            this.textMode = false;
            this.shadowRadius = 150;
            this.imageSaved = false;
            this.isLoaded = false;
            this.savedImageUri = null;
            this.uriToBeSent = null;
            this.shadowRadiusValue = 5;
            this.textSizeStep = 10;
    }
// for  show the text edit dialog pop out
    public void showAlertDialog(){
        // Shown through the activity's fragment manager under the tag "My alert".
        TextEditDialog dialog = new TextEditDialog();
        // the dialog edits the current text
        dialog.target = currentText;
        dialog.show(getFragmentManager(), "My alert");
    }
// for  save the image in bitmap on stickerCanvas sticker text view
    public void saveBitmapToGallery(Bitmap b){
        // A null or recycled bitmap returns here before savedImageUri is touched, so any Uri from
        // an earlier save is left as it was.
        if(b==null || b.isRecycled())
        {
            return;
        }
        // Folder "Blend Me" directly under the external storage root. The result of mkdirs is not
        // checked; if the folder cannot be made, opening the stream fails and the catch path runs.
        final File rootf = new File(Environment.getExternalStorageDirectory(), "Blend Me");

        if (!rootf.exists()) {
            rootf.mkdirs();
        }

        // The time in milliseconds names the file, so a later save never draws an earlier
        // save's name.
        final long time = System.currentTimeMillis();
        // The name is the folder name, an underscore and the millisecond count, e.g. time 1234567
        // gives "Blend Me_1234567.png".
        final File f = new File(rootf, String.format("%s_%d.png",  "Blend Me",time));

        // If a file with that name is already there it is deleted and created again empty before
        // the stream opens it.
        if (f.exists()) {
            boolean del = f.delete();
            if(del)
            {
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // written stays false unless compress reports success, and that flag alone decides the
        // media store step in finally.
        FileOutputStream fos = null;
        boolean written = false;
        try {
            fos = new FileOutputStream(f);
            // PNG is lossless, so Android ignores the quality value 100; compress returns false if
            // the encode or write fails.
            written = b.compress(Bitmap.CompressFormat.PNG, 100, fos);

        } catch (Exception e) {
            // a file that could not be written is not registered, and leaves no Uri to share
            e.printStackTrace();

        } finally {
            // Closing happens in finally so the stream is released on the success and failure
            // paths alike.
            if (fos != null)
            {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Cleared before the check below so a failed write leaves null here, not the Uri of an
            // earlier save.
            savedImageUri = null;
            // adds the image to the media store so that it shows up in the gallery
            if (written) {
                // Capacity 3 matches the three keys put below.
                ContentValues values = new ContentValues(3);
                values.put(MediaStore.Images.Media.TITLE, "Blend Me");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.DISPLAY_NAME, f.getName());
                // The authority is the package name plus ".fileprovider" and has to match a
                // provider declared for this app; FileProvider throws IllegalArgumentException for
                // a file outside its configured paths, and because this runs in finally that
                // exception leaves the method.
                savedImageUri =  FileProvider.getUriForFile(this, this.getPackageName()
                        + ".fileprovider", f.getAbsoluteFile());

                // The media store row gets only title, MIME type and display name; the Uri this
                // insert returns is not kept, and savedImageUri stays the FileProvider Uri.
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
    }

    // Animate Button
    public void animateScale(View sender, float fromval, float toval){
        // Scales both axes from fromval to toval around the view's bottom-left corner (pivot x 0,
        // y 1.0 of its own size), e.g. 1.0 to 0.9 shrinks the button toward that corner.
        final Animation anim= new ScaleAnimation(fromval,toval,fromval,toval, Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,1.0f);
        // Keeps the final scale once the 50 ms animation ends instead of snapping back.
        anim.setFillAfter(true);
        anim.setDuration(50);
        sender.startAnimation(anim);
    }


    // For Font Selecetion

    public void applyFonts(View c){

        // Each font button id maps to one file in the assets fonts folder; the Typeface is loaded
        // again from assets on each click, and an id with no case leaves the text unchanged.
        switch (c.getId())
        {

            case R.id.font1_alzer:
                currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF"));
                break;
            case R.id.font2_arialbd:
                currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf"));
                break;
            case R.id.font3_arizonia_regular:
                currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf"));
                break;
            case R.id.font4_bernhc:
                currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF"));
                break;
            case R.id.font5_brushsci:
                currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF"));
                break;
            case R.id.font6_castler:
                currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF"));
                break;
            case R.id.font7_dancingscript:
                currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf"));
                break;
            case R.id.font8_forte:
                currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));
                break;
            case R.id.font9_harangton:
                currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF"));
                break;
            case R.id.font10_magnet:
                currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF"));
                break;
            case R.id.font11_misteral:
                currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF"));
                break;
            case R.id.font12_rage:
                currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/rage.TTF"));
                break;
            case R.id.font13_showng:
                currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));
                break;
            case R.id.font14_broadw:
                currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/broadw.TTF"));
                break;
            case R.id.font_more:
                // the full list comes back through onActivityResult
                startActivityForResult(new Intent(this, FontCategory_withText.class), 102);
                break;


        }
    }






    // for Shadow color in text used....
    public void applyShadowColor(View in){
        // Each case records the colour in shadowColor and applies it to the current text with the
        // present shadowRadiusValue; an unknown id changes neither.
        switch (in.getId())
        {
            case R.id.shadow_color1:{
                shadowColor=Color.GREEN;
                currentText.setShadow(Color.GREEN, shadowRadiusValue);
            }
            break;
            case R.id.shadow_color2:{
                shadowColor=Color.BLUE;
                currentText.setShadow(Color.BLUE, shadowRadiusValue);
            }
            break;
            case R.id.shadow_color3:{
                shadowColor=Color.CYAN;
                currentText.setShadow(Color.CYAN, shadowRadiusValue);

            }
            break;
            case R.id.shadow_color4:{
                shadowColor=Color.BLACK;
                currentText.setShadow(Color.BLACK, shadowRadiusValue);        }
            break;
            case R.id.shadow_color5:{
                shadowColor=Color.YELLOW;
                currentText.setShadow(Color.YELLOW, shadowRadiusValue);
            }
            break;
            case R.id.shadow_color6:{
                shadowColor=Color.DKGRAY;
                currentText.setShadow(Color.DKGRAY, shadowRadiusValue);

            }
            break;
            case R.id.shadow_color7:{
                shadowColor=Color.GRAY;
                currentText.setShadow(Color.GRAY, shadowRadiusValue);

            }
            break;
            case R.id.shadow_color8:{
                shadowColor=Color.LTGRAY;
                currentText.setShadow(Color.LTGRAY, shadowRadiusValue);

            }
            break;
            case R.id.shadow_color9:{
                shadowColor=Color.MAGENTA;
                currentText.setShadow(Color.MAGENTA, shadowRadiusValue);

            }
            break;
            case R.id.shadow_color10:{
                shadowColor=Color.RED;
                currentText.setShadow(Color.RED, shadowRadiusValue);
            }
            break;
        }
    }

    // applies alignment, bold and underline to the current text
    public void apply_format(View v){

        // Alignment cases pass a Gravity constant to the current text; bold and underline work as
        // toggles.
        switch (v.getId()){
            case R.id.right_align:
                currentText.setText_Allignment(Gravity.RIGHT);
                break;
            case R.id.center_align:
                currentText.setText_Allignment(Gravity.CENTER);
                break;

            case R.id.leftAlign:
                currentText.setText_Allignment(Gravity.LEFT);
                break;
            case R.id.bold:
                // The check compares by reference with Typeface.DEFAULT_BOLD, so any other
                // typeface, including an asset font, becomes DEFAULT_BOLD, and a second tap gives
                // DEFAULT rather than the font chosen before.
                if(currentText.getFontType()==Typeface.DEFAULT_BOLD)
                {
                    currentText.setFontType(Typeface.DEFAULT);
                }
                else
                  currentText.setFontType(Typeface.DEFAULT_BOLD);
                break;
            case R.id.underline:
                currentText.toggleUnderline();
                break;
        }
    }
    // this method apply the color to text
    public void applycolor(View v){
        // controlling the color.....

        if(currentText==null)return;
        // Hex strings through parseColor and argb with alpha 255 both give opaque colours, e.g.
        // argb(255, 176, 23, 31) is 0xFFB0171F; ids with no case leave the colour unchanged.
        switch (v.getId())
        {
            case R.id.color1_indian_black:
                currentText.setTextColor(Color.parseColor("#000000"));

                break;
            case R.id.color1_indian_white:
                currentText.setTextColor(Color.parseColor("#ffffff"));
                break;
            case R.id.color1_indian_red:
                currentText.setTextColor(Color.argb(255, 176, 23, 31));
                break;
            case R.id.color2 :
                currentText.setTextColor( Color.argb(255, 255, 255, 0) );
                break;
            case R.id.color3 : // Red
                currentText.setTextColor( Color.argb(255, 255, 0, 0) );
                break;
            case R.id.color4 :
                currentText.setTextColor( Color.argb(255, 0, 255, 255) );
                break;
            case R.id.color5 :
                currentText.setTextColor( Color.argb(255, 0, 0, 255) );
                break;
            case R.id.color6 :
                currentText.setTextColor( Color.argb(255, 255, 0, 255) );
                break;
            case R.id.color7 :
                currentText.setTextColor(  Color.argb(255,142, 56, 142)  );
                break;
            case R.id.color8 :
                currentText.setTextColor(  Color.argb(255,113, 113, 198)  );
                break;
            case R.id.color9 :
                currentText.setTextColor(  Color.argb(255,142, 142, 56)  );
                break;
            case R.id.color10 :
                currentText.setTextColor(  Color.argb(255,198, 113, 113)  );
                break;
            case R.id.color11 :
                currentText.setTextColor(  Color.argb(255,255, 165, 0)  );
                break;

            case R.id.color12 :
                currentText.setTextColor(  Color.parseColor("#2e9f83")  );
                break;
            case R.id.color13 :
                currentText.setTextColor(  Color.parseColor("#666633")  );
                break;
            case R.id.color14 :
                currentText.setTextColor(  Color.parseColor("#ffcc66")  );
                break;
            case R.id.color15 :
                currentText.setTextColor(  Color.parseColor("#006699")  );// BRIGHT BLUE
                break;
            case R.id.color17 :
                currentText.setTextColor(  Color.parseColor("#f58996")  );// Pink
                break;
            case R.id.color18 :
                currentText.setTextColor(  Color.parseColor("#900c3e")  );
                break;
        }



    }


    /**
     * Captures the view with id rootRelative1, the same view onCreate holds as stickerCanvas.
     */
    public Bitmap captureRootBitmap(){
        final View rootView = findViewById(R.id.rootRelative1);
        // The drawing cache copy only supplies the width and height; the cache is turned off again
        // right after so it is not kept.
        rootView.setDrawingCacheEnabled(true);
        final Bitmap rawBitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        // The view is drawn a second time into a fresh ARGB_8888 bitmap of that size, and that
        // bitmap is the one returned.
        Bitmap renderedBitmap = Bitmap.createBitmap(rawBitmap.getWidth(), rawBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(renderedBitmap);
        rootView.draw(canvas);
        return renderedBitmap;
    }

    // opens the share screen for the saved image
    public void shareImage(){
        // The Uri goes as a string under "imageToShare-uri", the same key onCreate reads. Request
        // code 2 has no case in onActivityResult, so whatever comes back is ignored.
        Intent shareImage=new Intent(this,ShareImage.class);
        shareImage.putExtra("imageToShare-uri",savedImageUri.toString());
        startActivityForResult(shareImage,2);
    }


    // current text managing for edit.....
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For Change the font from here.....
        if(requestCode==102){
            // Result code 101 from the font list means a font was chosen; any other code changes
            // nothing.
            if(resultCode==101){
                // The list position picks the asset below, and 0 (ALGER) is used when the extra is
                // missing. This index order belongs to the list screen and differs from the order
                // of applyFonts' buttons.
                int fontNo = data.getIntExtra("positionValue",0);
                switch(fontNo){
                    case 0:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF"));
                        break;
                    case 1:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf"));
                        break;
                    case 2:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/remachinescript_personal_use.ttf"));
                        break;
                    case 3:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf"));
                        break;
                    case 4:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF"));
                        break;
                    case 5:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));
                        break;
                    case 6:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF"));
                        break;
                    case 7:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF"));
                        break;
                    case 8:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf"));
                        break;
                    case 9:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));
                        break;
                    case 10:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF"));
                        break;
                    case 11:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/rage.TTF"));
                        break;
                    case 12:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF"));
                        break;
                    case 13:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF"));
                        break;
                    case 14:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));
                        break;
                    case 15:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF"));
                        break;
                    case 16:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF"));
                        break;
                    case 17:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF"));
                        break;
                    case 18:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF"));
                        break;
                    case 19:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF"));
                        break;
                    case 20:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF"));
                        break;
                    case 21:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF"));
                        break;
                    case 22:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF"));
                        break;
                    case 23:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF"));
                        break;
                    case 24:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF"));
                        break;
                    case 25:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf"));
                        break;
                    case 26:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF"));
                        break;
                    case 27:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf"));
                        break;
                    case 28:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf"));
                        break;
                    case 29:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF"));
                        break;
                    case 30:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf"));
                        break;
                    case 31:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF"));
                        break;
                    case 32:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF"));
                        break;
                    case 33:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF"));
                        break;
                    case 34:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf"));
                        break;
                    case 35:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf"));
                        break;
                    case 36:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF"));
                        break;
                    case 37:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF"));
                        break;
                    case 38:
                        currentText.setFontType(Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF"));
                        break;

                }
            }
        }
    }


 // for text and stickerCanvas and also to creat new sticker text
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run before the window or content view is touched.
        super.onCreate(savedInstanceState);

        // Hide ActionBar
        getActionBar().hide();
        // Hide Status bar
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sticker_and_text_view);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // from here now we are doing actual work......


        //  buttons connected  // buttons is our menue
        this.bottomImage = ( ImageView)findViewById(R.id.bottom);
        this.addTextButton = (ImageButton)findViewById(R.id.add_On_text);
        this.stickersButton = (ImageButton)findViewById(R.id.stickers);
        this.mainButtonLayout = (LinearLayout)findViewById(R.id.linear_mainButton);


        //  main buttons connected
        this.alignButton=(ImageButton) findViewById(R.id.font_alligment);
        this.colorButton=(ImageButton)findViewById(R.id.changeColor);
        this.fontButton=(ImageButton)findViewById(R.id.font_changing);
        this.textSizeButton = (ImageButton)findViewById(R.id.Text_size);
        this.shadowButton=(ImageButton)findViewById(R.id.shadow_btnID);
        //  align menue and connected......
        this.alignmentLayout = (LinearLayout)findViewById(R.id.format_allignment);
        this.rightAlignButton =(ImageButton)findViewById(R.id.right_align);
        this.leftAlignButton =(ImageButton)findViewById(R.id.leftAlign);
        this.centerAlignButton =(ImageButton)findViewById(R.id.center_align);
        this.boldButton = (ImageButton) findViewById(R.id.bold);
        this.underlineButton= (ImageButton) findViewById(R.id.underline);


        this.colorScroll = (HorizontalScrollView)findViewById(R.id.color_test);
        this.fontScroll = (HorizontalScrollView)findViewById(R.id.font_test);
        this.textSizeSeek = (SeekBar)findViewById(R.id.textOpacoty_seek);


        this.shadowColorScroll = (HorizontalScrollView)findViewById(R.id.shadow_color_test);
        this.shadowRadiusSeek = (SeekBar)findViewById(R.id.seek_shadowColor);

        this.rootLayout = (RelativeLayout) findViewById(R.id.rootRelative);
        this.modifyTextLayout = (LinearLayout)findViewById(R.id.linear_modifytextButton);
        this.stickerScroll = (HorizontalScrollView)findViewById(R.id.sticker_scrollView);

        // Updating the instance...
        ActivityHolder.activity= this;

        // The sticker layer is sized in raw pixels to the full display width and to the height
        // less 60, e.g. a 1080 by 1920 display gives 1080 by 1860.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int holderWidth = dm.widthPixels;
        int holderHeight = dm.heightPixels;
        screenWidth = holderWidth;
        // stickerCanvas sticker view
        stickerCanvas = (RelativeLayout)findViewById(R.id.rootRelative1);
        stickerCanvas.getLayoutParams().width=holderWidth;
        stickerCanvas.getLayoutParams().height=holderHeight-60;

        InputStream is = null;
        // The image Uri comes from the launching intent; if it cannot be opened, a toast is shown
        // and the activity finishes before any listener is attached.
        try {
            is = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("imageToShare-uri")));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // with no image to edit the screen closes
            Toast.makeText(this, "Image can't be opened", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The image is decoded at its full size with no sampling.
        sourceBitmap = BitmapFactory.decodeStream(is);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The dimensions are read only for the log line below.
        int w = sourceBitmap.getWidth();
        int h = sourceBitmap.getHeight();
        System.out.println(" width :---------- "+w+" height :---- "+h);

        bottomImage.setImageBitmap(this.sourceBitmap);  // Source Bitmap got for editing to Bottom image


        // Each handler object is built with this activity so it can work on the shared fields.
        addTextButton.setOnClickListener(new TextStickerCreator(this));
        stickersButton.setOnClickListener(new AddStickerClickListener(this));

        colorButton.setOnClickListener(new ColorPanelClickListener(this));
        alignButton.setOnClickListener(new AlignPanelClickListener(this));
        fontButton.setOnClickListener(new FontPanelClickListener(this));
        shadowButton.setOnClickListener(new ShadowPanelClickListener(this));
        textSizeButton.setOnClickListener(new TextSizePanelClickListener(this));
        textSizeSeek.setOnSeekBarChangeListener(new FontSizeSeekBarListener(this));
        shadowRadiusSeek.setOnSeekBarChangeListener(new ShadowSeekListener(this));

        rightAlignButton.setOnClickListener(new RightAlignClickListener(this));
        leftAlignButton.setOnClickListener(new LeftAlignClickListener(this));
        centerAlignButton.setOnClickListener(new CenterAlignClickListener(this));
        boldButton.setOnClickListener(new BoldClickListener(this));
        underlineButton.setOnClickListener(new UnderlineClickListener(this));

    }



    // composing the image......
    public void saveImage(){
        // Capture first so the saved file holds what the layer shows at this moment, then write it
        // and mark the save done.
        composedBitmap = captureRootBitmap();
        saveBitmapToGallery(composedBitmap);
        imageSaved=true;
        System.out.println("savedImageUri"+savedImageUri);
    }



    // btn done click
    public void saveImage(View v){
        // Control items of the current text or sticker are hidden first so they do not show up in
        // the captured bitmap.
        if(textMode==true) {
            currentText.setControlItemsHidden(true);
        }
        if(stickerMode==true){
            currentSticker.setControlItemsHidden(true);
        }
        // The progress dialog is shown on the UI thread before the task starts, and the saving
        // itself runs in SaveImageTask.
        SaveImageTask si = new  SaveImageTask(this);
        pd = ProgressDialog.show(this, "Please Wait", "Image is saving");
        si.execute();
    }


    /*
     *  Creates a new sticker or changes the image of the current one.
     */

    @SuppressLint("ClickableViewAccessibility")
    public void setNewSticker(View v){
        // Makes sure the image-swap cases below always have a target; a sticker made here is never
        // added to stickerCanvas, so changing its image shows nothing until newSticker0 places a
        // real one.
        if(currentSticker==null)
            currentSticker = new ImageSticker(this);
        switch (v.getId())
        {

            case R.id.newSticker0:
            {

                // newSticker0 builds a new sticker with the application context, adds it to the
                // canvas with the "hey" image and makes it current; the previous current sticker
                // stays on the canvas.
                final ImageSticker sticker = new ImageSticker(getApplicationContext());
                sticker.setText("PICK STICKER");
                sticker.setTextSize(24);
                sticker.setTextColor(Color.RED);
                stickerCanvas.addView(sticker);
                sticker.setImageDrawable( getResources().getDrawable(R.drawable.hey));
                currentSticker=sticker;
                // Touch handling is attached only to stickers created here, so each placed sticker
                // can be moved on its own.
                sticker.setOnTouchListener(new ImageStickerTouchListener(this));
            }
            break;
            // Every other id only swaps the drawable of whichever sticker is current.
            case R.id.newSticker1:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.hey));
                break;
            case R.id.newSticker2:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.hi));
                break;
            case R.id.newSticker3:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.lol));
                break;
            case R.id.newSticker4:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.love_3));
                break;
            case R.id.newSticker5:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.love_4));
                break;
            case R.id.newSticker6:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.love_5));
                break;
            case R.id.newSticker7:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.love_6));
                break;
            case R.id.newSticker8:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.smile_1));
                break;
            case R.id.newSticker9:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.smile_2));
                break;
            case R.id.newSticker10:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.smile_3));
                break;
            case R.id.newSticker11:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.smile_4));
                break;
            case R.id.newSticker12:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.smile_5));
                break;
            case R.id.newSticker13:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.smile_6));
                break;
            case R.id.newSticker14:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.omg));
                break;
            case R.id.newSticker15:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.wow));
                break;
            case R.id.newSticker16:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.bam));
                break;
            case R.id.newSticker17:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.bang));
                break;
            case R.id.newSticker18:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.boom));
                break;
            case R.id.newSticker19:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.crack));
                break;
            case R.id.newSticker20:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.crush));
                break;
            case R.id.newSticker21:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.ka_pow));
                break;
            case R.id.newSticker22:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.oops));
                break;
            case R.id.newSticker23:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.poof));
                break;
            case R.id.newSticker24:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.pow));
                break;
            case R.id.newSticker25:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.smash));
                break;
            case R.id.newSticker26:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.snap));
                break;
            case R.id.newSticker27:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.wham));
                break;
            case R.id.newSticker28:
                this.currentSticker.setImageDrawable( getResources().getDrawable(R.drawable.yeash));
                break;
        }

    }

}
