package com.zentalor;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * One MediaPlayer per sound resource, indexed in the order of the array given to the constructor.
 */
public class SoundPlayer
{
	private List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	private final Context context;
	private boolean musicEnabled;
	private boolean soundEnabled;
	
	//Constructor : setup a new MediaPlayer for each sound
	public SoundPlayer(Context context,Integer[] soundList)
	{
		this.context = context;
		//Set flag regarding preferences
		SharedPreferences preferences = context.getSharedPreferences("soundPreferences", Context.MODE_PRIVATE);
		// Sound defaults to on and music to off while the preference has never been written.
		soundEnabled = preferences.getBoolean("sound", true);
		musicEnabled = preferences.getBoolean("music", false);
		
		for (int soundID : soundList)
		{
			// MediaPlayer.create gives null when a resource cannot be loaded, so slots may be null
			// and each use checks.
			players.add(MediaPlayer.create(this.context, soundID));
		}
	}
	
	public Context getContext() {
		return context;
	}

	
	//Pause sound from list
	public void pause(int index) {
		MediaPlayer player=players.get(index);
		if(player!=null) player.pause();
	}
	
	//Play Sound from list (if enabled in preferences)
	public void playSound(int index) {
		if (soundEnabled)
		{
			MediaPlayer player= players.get(index);
			if (player!=null) {
				// Rewinds so repeated calls replay the sound from its start.
				player.seekTo(0);
				player.start();
			}
		}
	}
	
	//Play Music from list (if enabled in preferences)
	public void playMusic(int index) {
		if (musicEnabled)
		{
			MediaPlayer player=players.get(index);
			if (player!=null){
				player.setLooping(true);
				player.start();
			}
		}
	}
	
	//Release all mediaPlayers 
	public void releaseAll() {
		// getLastIndex is size minus one, so an empty list gives -1 and returns at once.
		int l = CollectionsKt.getLastIndex(players);
		if (l < 0) return;
		for (int i = 0; true; i++) {
			MediaPlayer player = players.get(i);
			if (player != null) player.release();
			// Slots are nulled rather than removed, so indexes stay valid and later calls do
			// nothing.
			players.set(i,null);
			if (i == l) break;
		}
	}
	
	//Pause or start music depending on preferences
	public void updateMusic(int index) {
		//Update Sound and Music flags
		SharedPreferences preferences = context.getSharedPreferences("soundPreferences", Context.MODE_PRIVATE);
		soundEnabled = preferences.getBoolean("sound", true);
		musicEnabled = preferences.getBoolean("music", false);
		
		// Pauses the player if music is now off, or loops and starts it if music is now on.
		if (players.get(index)!=null
			&& players.get(index).isPlaying()
			&& !musicEnabled) {players.get(index).pause();}
		else if ((players.get(index)==null
			|| !players.get(index).isPlaying())
			&& musicEnabled) 
			{
				if (players.get(index)!=null)
					{players.get(index).setLooping(true);}
				if (players.get(index)!=null) {players.get(index).start();}
			}
	}
}
