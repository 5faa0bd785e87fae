/*
 * Owns the jigsaw screen: its views, paints, measurements and the piece lists that the animation,
 * click and callback classes read and change. The constructor shares JigsawState's piece list and
 * calls initViews to find the views and build the paints. startLevel then records progress, resets
 * the views and starts the opening animation. revealPieces places pieces, redraws the board with
 * the unplaced ones cut out, and schedules the piece animation. placedPieces is the shared record
 * of which pieces are already on the board.
 */
package jigsaw;

import ads.Action;

import app.model.BoardSize;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.z_2;

import app.callbacks.MultiAnimatorListener;

import com.airbnb.lottie.LottieAnimationView;
import com.code.bibleproject.R;
import com.code.bibleproject.quiz.jigsaw.ModelJigsawBg;
import com.facebook.appevents.m_2;
import com.facebook.applinks.b_2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import sound.ToastHelper;
import app.executor.TaskExecutor;
import anim.AnimationHolder;

public final class JigsawController {
	public Activity activity;
	public Action onFinished;
	public View rootView,panelView,nextButton,skipButton,resultView;
	public LottieAnimationView lottieView;
	/**
	 * Number of pieces granted for the level being shown; startLevel sets it, and the phase 1
	 * animation end passes it to revealPieces.
	 */
	public int currentLevel;
	/**
	 * A copy of JigsawState.progress taken before the level's pieces are saved, so it keeps the
	 * board and piece count from before this level.
	 */
	public BoardSize jigsawProgress;
	public static final int[] pieceViewIds = new int[] {
			R.id.p_00,R.id.p_01, R.id.p_02, R.id.p_03, R.id.p_04, R.id.p_10, R.id.p_11, R.id.p_12, R.id.p_13, R.id.p_14
		};
		public static final int [] pieceDrawableIds;
    static{
	int [] i = new int [10];
	  i[0]=0x7f080398;
	  i[1]=0x7f08039a;
	  i[2]=0x7f08039b;
	  i[3]=0x7f08039c;
	  i[4]=0x7f08039d;
	  i[5]=0x7f08039e;
	  i[6]=0x7f08039f;
	  i[7]=0x7f0803a0;
	  i[8]=0x7f0803a1;
	  i[9]=0x7f080399;
	  pieceDrawableIds = i;
		}
		
		public Canvas boardCanvas;
		public Bitmap overlayBitmap,boardBitmap;
		public Paint grayPaint,maskPaint;
		/**
		 * Read from resources in initViews; pieceHeight divides the decoded piece height to give
		 * the drawing scale, and pieceStep and pieceOffset place each piece by row and column.
		 */
		public float pieceHeight,pieceStep,pieceOffset,margin;
		
		/**
		 * The same list object as JigsawState.pieces; revealPieces indexes it with the values 0 to
		 * 19 from pieceOrder, so it must hold at least 20 pieces.
		 */
		public ArrayList allPieces;
		public ArrayList placedPieces;
		/**
		 * Order in which pieces are placed; initViews fills it with 0 to 19 in sequence.
		 */
		public ArrayList pieceOrder;
		public ImageView[] slotViews;
		public ImageView overlayImage,boardImage;
		/**
		 * revealPieces shows a message when this is false, then goes on placing pieces.
		 */
		public boolean initialized;
		
		public final void initViews(){
			Activity activity = this.activity;
			b_2.m(activity);
			
			 int i=0;
				
			 // Appends, so it expects pieceOrder to still be the empty list made by the
			 // constructor.
			 while (i < 20) {
			 ArrayList arrayList = this.pieceOrder;
			 Integer valueOf;
			 valueOf = i;
			 arrayList.add(valueOf);
			 i++;
			 }
			
			
			 this.pieceHeight = activity.getResources().getDimension(2131166734);
	         this.pieceStep = activity.getResources().getDimension(2131166732);
	         this.pieceOffset = activity.getResources().getDimension(2131166733);
	         this.margin = activity.getResources().getDimension(2131166705);
	         this.grayPaint = new Paint();
	         ColorMatrix colorMatrix = new ColorMatrix();
	         // A saturation of 0.05 leaves colours almost gray; grayPaint draws the thumbnail
	         // overlay.
	         colorMatrix.setSaturation(0.05f);
	         ColorMatrixColorFilter grayscaleColorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
	         this.grayPaint.setColorFilter(grayscaleColorMatrixColorFilter);
	         (this.maskPaint = new Paint(1)).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
	         this.lottieView = (LottieAnimationView)this.rootView.findViewById(2131362704);
	         TextView textView2;
	         textView2 = (TextView)this.rootView.findViewById(2131361882);

	         ImageView bk;
	         bk = (ImageView)this.rootView.findViewById(2131362093);

	         this.resultView = this.rootView.findViewById(2131362723);
	         this.overlayImage = (ImageView)this.rootView.findViewById(2131362719);
	         this.boardImage = (ImageView)this.rootView.findViewById(2131362720);
	         ImageView firstSlot = (ImageView)this.rootView.findViewById(2131362708);

	         this.panelView = this.rootView.findViewById(2131362703);
	         this.nextButton = this.panelView.findViewById(2131362726);
	         this.skipButton = this.panelView.findViewById(2131362705);

	         this.nextButton.setClipToOutline(true);
	         // The skip button closes the jigsaw, and the next button starts the extra-piece flow.
	         this.skipButton.setOnClickListener(new JigsawClickListener(this,0));
	         this.nextButton.setOnClickListener(new JigsawClickListener(this,1));
	         i=0;
	         // slotViews has ten entries, one for each id in pieceViewIds.
	         while (i < 10) {
	         ImageView[] arr;
	         arr = this.slotViews;
	         arr[i] = (ImageView)this.rootView.findViewById(pieceViewIds[i]);
	          i++;
}
	         return;
		}

		
	    public final void startLevel(int neededLevel){
	    Activity activity;
	    activity = this.activity;
	    m_2.a(activity, "D_C_P_S", null);
	    this.currentLevel = neededLevel;
	    final BoardSize jigsawProgress;
	    BoardSize savedProgress = JigsawState.progress;
	    // Copied because saveProgress changes the shared JigsawState.progress in place; with a
	    // saved board 1 holding 18 pieces and level 3, the copy keeps board 1 with 18 pieces while
	    // the saved state becomes board 2 with 1.
	    jigsawProgress = new BoardSize();
	    jigsawProgress.boardNum = savedProgress.boardNum;
	    jigsawProgress.pieceIndex = savedProgress.pieceIndex;
	    this.jigsawProgress = jigsawProgress;
	    JigsawState.saveProgress(this.currentLevel, activity);
	    this.lottieView.setVisibility(View.INVISIBLE);
	    this.resultView.setVisibility(View.INVISIBLE);
	    // Hiding the three views and clearing their animations undoes fill-after states left from
	    // the previous level.
	    this.panelView.setVisibility(View.INVISIBLE);
	    this.lottieView.clearAnimation();
	    this.resultView.clearAnimation();
	    this.panelView.clearAnimation();
	    this.rootView.setVisibility(View.VISIBLE);
	    this.nextButton.setVisibility(View.VISIBLE);
	    neededLevel = this.currentLevel;
	    // The posted task runs only for levels 1 to 10.
	    if (neededLevel >= 1 && neededLevel <= 10)
	      this.lottieView.post(new com.applovin.impl.communicator.a_2(this, 27));
	    this.lottieView.setVisibility(View.VISIBLE);
	    this.lottieView.addAnimatorListener(new MultiAnimatorListener(this, 3));
	    this.lottieView.playAnimation();
	    
	    ToastHelper.show(2131820567);
	
	    TaskExecutor.instance.schedule(new z_2(this, 28), 1000L, TimeUnit.MILLISECONDS);
	    
	  }

	    /**
	     * Places up to {@code i} pieces that are not placed yet and redraws the board
	     * with the remaining pieces cut out.
	     */
	    public static void revealPieces(JigsawController controller, int i) {
	        if (!controller.initialized) {
	            ToastHelper.show(2131820563);
	        }
	        int limit=0;
	        ArrayList myPiece;
	        myPiece = new ArrayList<>();
	        JigsawPiece piece=null;
	        // Walks pieceOrder from the start and adds unplaced pieces until i have been added;
	        // the size check comes after each add, so one piece is placed even when i is 0, as
	        // long as any remain.
	        while (limit < 20) {
	        	Integer v = (Integer) controller.pieceOrder.get(limit);
	           piece = (JigsawPiece) controller.allPieces.get(v);
	        	if (!controller.placedPieces.contains(piece)) {
	        		controller.placedPieces.add(piece);
	                myPiece.add(piece);
	                if (myPiece.size() >= i) {
	                    break;
	                }
	            }
	        	limit++;
	        	
	        }

	        // piece is the last piece examined, placed or not, so it is non-null once the loop has
	        // run; boardCanvas stays null until the phase 1 animation start builds it.
	        if (piece != null && controller.boardCanvas != null) {
	            int renderedImage = controller.jigsawProgress.boardNum;
	        	Bitmap bitmap1 = ModelJigsawBg.getJigsawBg(renderedImage).getBitmap();
	            // Painting the full background first fills in earlier cut-outs, so only the pieces
	            // still unplaced end up cut out.
	            controller.boardCanvas.drawBitmap(bitmap1, 0.0f, 0.0f, new Paint());
	            // The scale uses the last examined piece's height, with the same formula the
	            // animation listener uses.
	            float i2 = piece.image.getHeight()/controller.pieceHeight;
	            
	            for (JigsawPiece element : (ArrayList<JigsawPiece>) controller.allPieces) {

	            	 if (!controller.placedPieces.contains(element)) {
	            		 controller.boardCanvas.drawBitmap(element.image, (-controller.pieceOffset+element.row*controller.pieceStep)*i2, (-controller.pieceOffset+element.column*controller.pieceStep)*i2,controller.maskPaint);
	                    
	                }
	            }
	            controller.boardImage.setImageBitmap(controller.boardBitmap);
	            // After 500 ms, passes only the newly placed pieces to AnimationHolder; the list
	            // is empty when no piece was left to place.
	            TaskExecutor.instance.schedule(new AnimationHolder(controller, false, myPiece, 8),500L, TimeUnit.MILLISECONDS);

	        }
	    }

	    public JigsawController(View view, Action action) {
	        super();

	        this.allPieces = JigsawState.pieces;
	        this.placedPieces = new ArrayList();
	        this.pieceOrder = new ArrayList();
	        this.slotViews = new ImageView[10];
	        this.initialized = false;
	        this.rootView = view;
	        this.activity = (Activity) view.getContext();
	        this.onFinished = action;
	        // initViews reads rootView, activity, pieceOrder and slotViews, so all of them are set
	        // first.
	        this.initViews();
	    }

	    /**
	     * Leaves every field at its default, so the views and lists are null.
	     */
	    public JigsawController() {}
	    
	}
