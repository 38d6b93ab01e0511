/*
 * Fills a settings list of up to five rows, each showing a title and description taken from a
 * Movie. Row 0 shows a label button instead of an icon. Rows 1 and 3 show switches stored through
 * Saveboolean as the "INTRUDERSELFE" and "CLICKSOUND" booleans. Rows 1 to 4 show an icon and tint
 * chosen from two arrays indexed by position, and only row 4 hides its divider line.
 */
package melretix.gallerylock.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.model.Movie;
import melretix.gallerylock.settings.Saveboolean;

import java.util.List;

public class AdpterIntruder extends RecyclerView.Adapter<AdpterIntruder.MyViewHolder> {

	private List<Movie> moviesList;
   Activity activity;
   /**
    * Tint colours by row position; both this array and upbg hold five entries, so rows are indexed
    * 0 to 4.
    */
   String coloricor[]={"#ffffff","#80C4B5","#6597EA","#C297CD","#F29488"};
   int upbg[]={R.drawable.helpmv,R.drawable.intdur,R.drawable.ipass,R.drawable.sound,R.drawable.helpmv};
    public class MyViewHolder extends RecyclerView.ViewHolder {
    	public TextView title, genre;
    	Button button1;
    	SwitchCompat switchbutton;
    	ImageView lineimageview,texticon;

    	/**
    	 * The button, switch and icon start invisible, and onBindViewHolder shows the ones each
    	 * row needs.
    	 */
    	@SuppressLint("WrongConstant")
		public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txtTitle);
            genre = (TextView) view.findViewById(R.id.discrption);
            
            button1=(Button)view.findViewById(R.id.button1);
            button1.setVisibility(View.INVISIBLE);
            
            switchbutton=(SwitchCompat)view.findViewById(R.id.settingcheckbox);
            switchbutton.setVisibility(View.INVISIBLE);
            lineimageview=(ImageView)view.findViewById(R.id.lineimageview);
            texticon=(ImageView)view.findViewById(R.id.imageView1);
            texticon.setVisibility(View.INVISIBLE);
            // When HomeActivity.height is at most 900, the switch is shrunk to 45 by 25.
            if(HomeActivity.height<=900){
            	switchbutton.setSwitchMinWidth(45);
            	switchbutton.setWidth(45);
            	switchbutton.setHeight(25);
            }
        }
    }


    public AdpterIntruder(List<Movie> moviesList,Activity ac) {
    	this.moviesList = moviesList;
    	activity=ac;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_item_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint("WrongConstant")
	@Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Movie movie = moviesList.get(position);
      // Copied to a final local so the switch listener knows which setting to write.
      final int po=position;
        holder.title.setText(movie.getTitle());
        holder.genre.setText(movie.getGenre());
        
    	// Only rows 1 and 3 carry a switch.
    	if(position==1||position==3){
    		holder.switchbutton.setVisibility(0);
    		// Clears a recycled holder's old listener before setting the checked state; the new
    		// listener is attached below.
    		holder.switchbutton.setOnCheckedChangeListener(null);
    		setchaked_unchaked(position,holder);
    	}else{
    		holder.switchbutton.setVisibility(View.INVISIBLE);
    	}
        if(position==0){
        	holder.button1.setVisibility(0);
        	holder.button1.setBackgroundColor(Color.parseColor("#ffffff"));
        	holder.button1.setText("        "+activity.getResources().getString(R.string.induderselfr));
        	holder.texticon.setVisibility(View.INVISIBLE);
        }else{
        	holder.texticon.setVisibility(0);
        	holder.button1.setVisibility(View.INVISIBLE);
        }

        // Row 0 also gets its icon and tint set, but its icon stays invisible.
        holder.texticon.setImageResource(upbg[position]);
        holder.texticon.setColorFilter(Color.parseColor(coloricor[position]));
      
    	linevisibility(position,holder.lineimageview);
    	// The listener is attached on every row, but only positions 1 and 3 write a preference;
    	// the switches on other rows are invisible.
    	holder.switchbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
					if(po==1){
						Saveboolean.savebooleandata(activity, "INTRUDERSELFE", isChecked);
					}else if(po==3){
						Saveboolean.savebooleandata(activity, "CLICKSOUND", isChecked);
					}
			}
		});
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    /**
     * Checks the switch only when the stored boolean for that row is true; any other row, or a
     * false value, leaves it unchecked.
     */
    private void setchaked_unchaked(int position,MyViewHolder holder){
    	
    	if(position==1&&(Saveboolean.getbooleandata(activity, "INTRUDERSELFE"))){
    		holder.switchbutton.setChecked(true);
    	}else if(position==3&&(Saveboolean.getbooleandata(activity, "CLICKSOUND"))){
    		holder.switchbutton.setChecked(true);
    	}else{
    		holder.switchbutton.setChecked(false);
    	}
    }
    
    @SuppressLint("WrongConstant")
	private void linevisibility(int po,ImageView im){
    	// Row 4 is the last row, so it has no divider line below it.
    	if(po==4){
    		im.setVisibility(View.INVISIBLE);
    	}else{
    		im.setVisibility(0);
    	}
    }
}
