/*
 * Fills the shaker world with numbered balls for the current game and, for Euro Millionen, also
 * adds twelve numbered stars. Ball i gets figure i+1, so figures run from 1 to the ball count, and
 * stars from 1 to 12.
 */
package at.talterio.lottoshaker.commands;

import at.talterio.lottoshaker.LottoShaker;
import at.talterio.lottoshaker.ShakerCollisionWorld;
import at.talterio.lottoshaker.UserData;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class ScatterBalls implements Command {
    ShakerCollisionWorld worldInstance;
    
    public ScatterBalls(ShakerCollisionWorld worldInstance){
        this.worldInstance = worldInstance;
    }

    @Override
    public void execute() {
        // GAME_LOTTO gets 45 balls; every other game, Euro Millionen included, gets 50.
        int numberOfBalls = 0;

        if(LottoShaker.currentGame == LottoShaker.GAME_LOTTO){
            numberOfBalls = 45;
        }else{
            numberOfBalls = 50;
        }

        // Only the Euro Millionen branch changes these values, so in other games every ball is
        // created at the origin.
        float height = 0, posX = 0.0f, posZ = 0.0f;

        for (int i = 0; i < numberOfBalls; i++) {
            if (LottoShaker.currentGame == LottoShaker.GAME_EURO_MILLIONEN){
                height = 0.5f;
                // nextInt(18) yields 0..17, so height spans 0.5 to 2.2; nextInt(14) yields 0..13,
                // so posZ spans -0.7 to 0.6, while x stays at -2.0.
                int randomInt = new Random().nextInt(18);
                height = randomInt/10f+height;
                randomInt = new Random().nextInt(14);
                posZ = -0.7f;
                posZ = randomInt/10f+posZ;
                Gdx.app.log("LS", "posZ: "+posZ);
                posX = -2.0f;
            }

            worldInstance.create_sphere(new Vector3(posX, height, posZ), false, UserData.TYPE_BALL, i+1);
        }
        
        //add stars for eurom
        if(LottoShaker.currentGame == LottoShaker.GAME_EURO_MILLIONEN) {
            for(int i = 0; i < 12; i++) {
                // nextInt(2) is 0 or 1, so each star starts at y -0.4 or 0.6.
                float rndY = new Random().nextInt(2) - 0.4f;

                Gdx.app.log("LS", "posY star: "+rndY);
                worldInstance.create_star(new Vector3(2.2233334f, rndY, 0.0f), false, UserData.TYPE_STAR, i+1);
            }
        }
    }
}
