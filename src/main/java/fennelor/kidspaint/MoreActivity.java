/*
 * Shows icons of other apps that are not yet installed and, on a tap, installs, downloads or opens
 * the market for the tapped one. onCreate builds a fixed list of AppInfo entries and drops those
 * already installed. populateGrid turns the rest into icon URLs in list order, so grid position
 * and apps index match, and each tap removes its entry and rebuilds the grid.
 */
package fennelor.kidspaint;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import fennelor.kidspaint.adapter.ImageGridAdapter;
import fennelor.kidspaint.customerviews.lib.MultiColumnListView;
import fennelor.kidspaint.customerviews.lib.internal.OnItemClickListener;
import fennelor.kidspaint.customerviews.lib.internal.PLA_AdapterView;
import fennelor.kidspaint.other.AppDownloadHelper;
import fennelor.kidspaint.other.AppInfo;

public class MoreActivity extends BaseActivity implements OnItemClickListener
{
	private MultiColumnListView photoGrid;
    private ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
    
    @Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_main);
        
        findViewById(R.id.back).setOnClickListener(new MoreBackClickListener(this));
        photoGrid = (MultiColumnListView) findViewById(R.id.multi_photo_grid);
        AppInfo app = new AppInfo("http://dd.myapp.com/16891/E367B17D12E46D99AF814948064C1229.apk", "com.heibanxuexi", "儿童弹木琴", "http://images.example/more/icon1.png", 1);
        apps.add(app);
        app = new AppInfo("http://dd.myapp.com/16891/38D428C6200893ECFECAF04D8A540B93.apk", "com.baby.piano", "儿童学钢琴", "http://images.example/more/icon2.png", 1);
        apps.add(app);
        app = new AppInfo("http://dd.myapp.com/16891/4F95F881C143636777195E7DBB9EB263.apk", "com.mpxsoft.rooms", "儿童玩钢琴", "http://images.example/more/icon3.png", 1);
        apps.add(app);
        app = new AppInfo("", "com.zentalor", "魔术画画", "http://images.example/more/icon4.png", 0);
        apps.add(app);
        
        // i-- after a removal rechecks the same index, because the next entry has shifted into it.
        // For example, removing index 1 of 4 moves the old index 2 to index 1.
        for(int i=0; i<apps.size(); i++)
        {
        	if (AppDownloadHelper.isInstalled(this, apps.get(i).getPackageName()))
        	{
        		apps.remove(i);
        		i--;
        	}
        }
        
        populateGrid();
    }    
    
    private void populateGrid() 
    {
        ArrayList<String> urls = new ArrayList<String>();
        for(int i=0; i<apps.size(); i++){
        	urls.add(apps.get(i).getIconUrl());
        }
        
        ImageGridAdapter adapter = new ImageGridAdapter(this, urls);
        photoGrid.setAdapter(adapter);
        photoGrid.setOnItemClickListener(this);
    }
    
    @Override
    protected void onResume()
	{
        super.onResume();
        AppConfig.applyScreenSettings(this);
    }
    
    @Override
	public final void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) 
    {
    	AppInfo item = apps.get(position);
    	// Type 1 entries carry an apk URL and are installed or downloaded; other entries open the
    	// market.
    	if (item.getType()==1)
    	{
        	if (AppDownloadHelper.isDownloaded(this, item.getPackageName()))
        	{
        		String appName = item.getPackageName();
        		Intent intent = new Intent(Intent.ACTION_VIEW);
        		// The apk is expected at the download directory string plus the package name plus
        		// .apk, joined with no separator added here.
        		intent.setDataAndType(Uri.parse("file://"+AppDownloadHelper.getDownloadDir(this)+appName+".apk"), "application/vnd.android.package-archive");
        		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
        		startActivity(intent);
        	}
        	else
        	{
        		AppDownloadHelper.download(this, item);
        	}
    	}
    	else
    	{
    		CommonUtils.openMarket(this);
    	}
    	
    	// The entry is removed whichever branch ran, so it stays gone from the grid until the
    	// activity is created again.
    	apps.remove(position);
    	populateGrid();
    }
}
