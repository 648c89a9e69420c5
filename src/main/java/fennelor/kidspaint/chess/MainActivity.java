/*
 * Shows the chess screen and wires its buttons to the board view. Exit closes the activity,
 * restart sets the pieces out anew, and the take-back button undoes one move per tap.
 */
package fennelor.kidspaint.chess;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityCsMainBinding;

/**
 * The chess screen (象棋) of the game menu: the board, with exit, restart and take-back buttons.
 */
public class MainActivity extends AppCompatActivity {

    private ActivityCsMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCsMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.exitImage.setOnClickListener(v -> finish());
        binding.restartImage.setOnClickListener(v -> binding.gameBoard.restart());
        binding.retractImage.setOnClickListener(v -> binding.gameBoard.retract());
        // The progress indicator is hidden from the start and nothing here shows it again.
        binding.gameProgress.setVisibility(View.GONE);
    }
}
