/*
 * A libGDX application that lets the device accelerometer shake numbered balls inside a Bullet
 * physics box, then moves the balls whose numbers are in figures onto columns and raises them.
 * render() runs a state machine held in currentGameState: SHAKE, then SHAKE_ENDED, then
 * SHOW_FIGURES, then RESTART. RELOAD and FINISH_ALLOC remove bodies from the world. The length of
 * figures picks the game: six figures mean Lotto, and any other length means EuroMillionen, which
 * adds star bodies and two star boxes. Bodies are tracked in the static UserData lists (data,
 * balls, stars, columns), which the world fills and empties. The callback has to be set before the
 * buttons or the back key are used.
 */
package at.talterio.lottoshaker;

import at.talterio.lottoshaker.commands.Command;
import at.talterio.lottoshaker.commands.ScatterBalls;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.bullet.collision.Collision;
import com.badlogic.gdx.physics.bullet.dynamics.btRigidBody;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class LottoShaker extends ApplicationAdapter {

    public static final String GAME_LOTTO = "lotto";
    public static final String GAME_EURO_MILLIONEN = "eurom";
    /**
     * Static, and overwritten by every constructor call. It is compared with == throughout, which
     * works because this file only ever assigns one of the two constants to it.
     */
    public static String currentGame = GAME_LOTTO;

    Sprite logo;
    /**
     * Taps are only acted on in RESTART. The back key jumps straight to FINISH_ALLOC from any
     * state.
     */
    private final InputAdapter adapter = new InputAdapter() {
        private final Vector3 temp = new Vector3();

        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {
            // unproject converts screen pixels, where y points down, into guiCam coordinates with
            // the origin at bottom-left. The button sprites are positioned in that same space.
            guiCam.unproject(temp.set(screenX, screenY, 0));
            if (again.getBoundingRectangle().contains(temp.x, temp.y) && currentGameState == GameState.RESTART) {
                Gdx.app.log("LS", "again");
                // The callback supplies the next figures array. restart() then sets RELOAD, so
                // render() removes the old balls and scatters new ones.
                figures = lottoShakerCallback.resetBalls();

                restart();
                return true;
            } else if (next.getBoundingRectangle().contains(temp.x, temp.y) && currentGameState == GameState.RESTART) {
                Gdx.app.log("LS", "next data: " + UserData.data.size + ", balls: " + UserData.balls.size + ", stars: " + UserData.stars.size);
                // FINISH_ALLOC removes every body from the world and then reports onGameFinish to
                // the callback.
                currentGameState = GameState.FINISH_ALLOC;
                return true;
            }
            // A tap outside both buttons is still reported as handled.
            return true;
        }

        @Override
        public boolean keyDown(int keycode) {
            if (keycode == Input.Keys.BACK) {
                Gdx.app.log("LS", "optional back button handling");
                currentGameState = GameState.FINISH_ALLOC;
            }

            // Returning false lets the key event continue to any later input processor.
            return false;
        }
    };
    GameState currentGameState = GameState.INIT;
    /**
     * render() handles the states in order of declaration within one frame, so a state set early
     * in a frame can already run later in that same frame. SCATTER is only set while
     * scatterBalls.execute() runs, so render() never sees it.
     */
    enum GameState {
        INIT, SCATTER, SHAKE, SHAKE_ENDED, SHOW_FIGURES, RESTART, RELOAD, FINISH_ALLOC
    }
    /**
     * Seconds summed from the raw frame delta. It is reset after each impulse round and when
     * shaking ends. It gates impulses (0.16 s), the end of shaking (1 s) and the freezing of balls
     * (2.3 s).
     */
    float timeDifference;
    ModelBatch modelBatch;
    SpriteBatch batch, backgroundBatch;
    Sprite again, next, shakeText, backgroundImage;
    Music soundtrack;
    /**
     * Accelerometer readings from the last SHAKE frame. Only z is stored and never compared.
     */
    float lastPositionX, lastPositionY, lastPositionZ;
    PerspectiveCamera cam;
    OrthographicCamera guiCam;
    ShakerCollisionWorld worldInstance;
    btRigidBody groundBody, topBody, frontWallBody, backWallBody, leftWallBody, rightWallBody, divingWallBody;
    btRigidBody starBoxBody1, starBoxBody2;
    Command scatterBalls;
    ShakerContactListener collisionListener;
    Environment environment;
    /**
     * Remaining rise in SHOW_FIGURES. It starts at 1.5 and drops by 0.05 per frame, so the columns
     * and balls rise for about 30 frames (1.5 / 0.05) before RESTART.
     */
    private float columnDistance = 1.5f;
    /**
     * Grows by 0.5 per impulse round. Shaking may end at 3, which means after six rounds.
     */
    private float shakeCount = 0f;
    public Integer[] figures;
    private LottoShakerCallback lottoShakerCallback;

    public void setLottoShakerCallback(LottoShakerCallback lottoShakerCallback) {
        this.lottoShakerCallback = lottoShakerCallback;
    }

    /**
     * With EuroMillionen, figures[0..4] are the main numbers and figures[5] and figures[6] are the
     * stars, as the copyOfRange calls in render() read them.
     */
    public LottoShaker(Integer[] figures) {
        this.figures = figures;
        if (figures.length == 6) {
            currentGame = GAME_LOTTO;
        } else {
            currentGame = GAME_EURO_MILLIONEN;
        }
    }

    @Override
    public void create() {
        Gdx.app.log("LS", "LottoShaker create() - " + UserData.data.size + ", currentGame: " + currentGame + ", cylinder: " + UserData.columns.size + ", balls: " + UserData.balls.size);
        Gdx.input.setInputProcessor(adapter);
        Gdx.input.setCatchBackKey(true);

        soundtrack = Gdx.audio.newMusic(Gdx.files.internal(currentGame + "/Ziehung.wav"));
        soundtrack.setLooping(true);
        soundtrack.play();

        backgroundBatch = new SpriteBatch();
        backgroundImage = new Sprite(new Texture(Gdx.files.internal(currentGame + "/Background_Diffuse.png")));
        // Sized by the screen width on both axes so it stays square, then centred on the screen.
        backgroundImage.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getWidth());
        backgroundImage.setPosition(Gdx.graphics.getWidth() / 2 - backgroundImage.getWidth() / 2, Gdx.graphics.getHeight() / 2 - backgroundImage.getHeight() / 2);

        modelBatch = new ModelBatch();

        environment = new Environment();
        environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.5f, 0.5f, 0.5f, 1f));
        environment.add(new DirectionalLight().set(0.9f, 0.9f, 0.9f, -1f, -0.8f, -.4f));

        // 67-degree field of view, with the camera 3.8 units out on z looking at the origin.
        cam = new PerspectiveCamera(67, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        cam.position.set(0, 0, 3.8f);
        cam.lookAt(0, 0, 0);
        cam.update();

        // Shared singleton world. init() has to run before any body is created in it.
        worldInstance = ShakerCollisionWorld.instance;
        worldInstance.init();

        groundBody = worldInstance.create_ground();
        topBody = worldInstance.create_top();
        rightWallBody = worldInstance.create_rightWall();
        leftWallBody = worldInstance.create_leftWall();
        frontWallBody = worldInstance.create_frontWall();
        backWallBody = worldInstance.create_backWall();

        if (currentGame == GAME_EURO_MILLIONEN) {
            divingWallBody = worldInstance.create_divingWall();

            // Two star boxes at the same x, mirrored above and below y = 0 at one sixth of the box
            // height. SHOW_FIGURES places the first star next to box 1 and the second next to box
            // 2.
            starBoxBody1 = worldInstance.create_box(new Vector3(2.2233334f, BulletObjects.boxHeight / 6f, -0.3f), true);
            starBoxBody2 = worldInstance.create_box(new Vector3(2.2233334f, BulletObjects.boxHeight / 6f * -1, -0.3f), true);
        }

        if (currentGame == GAME_LOTTO) {
            // Puts the columns below the box floor: half the box height down, then 0.9 further.
            // restart() uses the same value to lower raised columns.
            float yOffset = ((BulletObjects.boxHeight / 2f * -1) - 0.9f);
            for (int i = 0; i < 6; i++) {
                // Column x = (i + 1) * 0.95285714 - 3.335. For i = 0 that is about -2.382, and for
                // i = 5 about 2.382, so the six columns sit symmetric around 0. The k-th main
                // number is later paired with UserData.columns.get(k), so creation order equals
                // figure order.
                worldInstance.create_cylinder(new Vector3((i + 1) * 0.95285714f - 3.335f, yOffset, 0), true, UserData.TYPE_CYLINDER);
            }
        } else {
            float yOffset = ((BulletObjects.boxHeight / 2f * -1) - 0.9f);
            for (int i = 0; i < 5; i++) {
                // Five narrower-spaced columns from about -2.594 (i = 0) to 0.371 (i = 4), leaving
                // the right side to the star boxes at x ≈ 2.22.
                worldInstance.create_cylinder(new Vector3((i + 1) * 0.7411111f - 3.335f, yOffset, 0), true, UserData.TYPE_CYLINDER);
            }
        }

        // Baseline readings, so the first frame compares against the starting orientation.
        lastPositionX = Gdx.input.getAccelerometerX();
        lastPositionY = Gdx.input.getAccelerometerY();
        lastPositionZ = Gdx.input.getAccelerometerZ();

        currentGameState = GameState.SCATTER;
        scatterBalls = new ScatterBalls(worldInstance);
        scatterBalls.execute();

        currentGameState = GameState.SHAKE;


        guiCam = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        guiCam.position.set(guiCam.viewportWidth / 2, guiCam.viewportHeight / 2, 0);
        guiCam.update();

        batch = new SpriteBatch();


        // Both buttons take their height as 12% of the screen height and their width from the
        // texture's aspect ratio. They sit 100 px above the bottom, centred at a quarter and three
        // quarters of the width.
        Texture againButton = new Texture("againBtn.png");
        againButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        again = new Sprite(againButton);

        float aspectRatio = (float) againButton.getWidth() / againButton.getHeight();
        float height = (float) (Gdx.graphics.getHeight() * 0.12);
        float width = height * aspectRatio;

        again.setSize(width, height);
        again.setPosition(Gdx.graphics.getWidth() / 4 - again.getWidth() / 2, 100);

        Texture nextTexture = new Texture("nextBtn.png");
        nextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        next = new Sprite(nextTexture);
        next.setSize(width, height);
        next.setPosition((Gdx.graphics.getWidth() / 4) * 3 - next.getWidth() / 2, 100);

        Texture logoTexture = new Texture(Gdx.files.internal(currentGame + "/logo.png"));
        logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        logo = new Sprite(logoTexture);
        // The logo is a fifth of the screen width wide, with height width / 3.396, placed 30 px in
        // from the top-left corner.
        logo.setSize(Gdx.graphics.getWidth() / 5, (Gdx.graphics.getWidth() / 5) / 3.396f);
        logo.setPosition(30, Gdx.graphics.getHeight() - logo.getHeight() - 30);

        Texture shakeTextTexture = new Texture("shakeText.png");
        shakeTextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        shakeText = new Sprite(shakeTextTexture);
        // shakeText keeps its texture's pixel size and is centred horizontally, with its bottom
        // edge at mid-height.
        shakeText.setPosition(Gdx.graphics.getWidth() / 2 - shakeText.getWidth() / 2, Gdx.graphics.getHeight() / 2);
    }

    /**
     * Resets the shake and rise counters and lowers the columns back to their start height. The
     * balls themselves are cleared by RELOAD in render().
     */
    private void restart() {
        currentGameState = GameState.RELOAD;
        shakeCount = 0;
        columnDistance = 1.5f;

        for (UserData userData : UserData.columns) {
            Vector3 tmpVector = new Vector3();
            userData.getInstance().transform.getTranslation(tmpVector);
            float yOffset = ((BulletObjects.boxHeight / 2f * -1) - 0.9f);
            tmpVector.y = yOffset;
            // Only the translation is kept. Any rotation in the old transform is dropped.
            userData.getInstance().transform.set(new Matrix4().trn(tmpVector));
        }
    }

    @Override
    public void render() {
        // Frame order: state logic, background, physics step, respawn of lost bodies, 3D models,
        // GUI.
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.gl.glClearColor(.2f, .2f, .2f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        float actualPositionX = Gdx.input.getAccelerometerX();
        float actualPositionY = Gdx.input.getAccelerometerY();
        float actualPositionZ = Gdx.input.getAccelerometerZ();

        // Compares magnitudes, so a sign flip of equal size (5 to -5) counts as no change. A
        // change above 2 on x or y counts as a shake; z is not tested.
        float differenceX = Math.abs(actualPositionX) - Math.abs(lastPositionX);
        float differenceY = Math.abs(actualPositionY) - Math.abs(lastPositionY);

        timeDifference += Gdx.graphics.getRawDeltaTime();

        if (currentGameState == GameState.SHAKE) {
            if (Math.abs(differenceX) > 2 || Math.abs(differenceY) > 2) {
                Gdx.app.log("LS", "accelerate - y: " + Gdx.input.getAccelerometerY() + "\n x: " + Gdx.input.getAccelerometerX() + " z: " + Gdx.input.getAccelerometerZ());
                // Each axis is clamped to ±max. For example, an x reading of 12.3 becomes 10 and a
                // y reading of -9 becomes -7.
                float maxXForce = 10f;
                float maxYForce = 7f;
                float maxZForce = 7f;

                float xForce;
                float yForce;
                float zForce;

                if (Gdx.input.getAccelerometerX() > maxXForce) {
                    xForce = maxXForce;
                } else if (Gdx.input.getAccelerometerX() < maxXForce * -1) {
                    xForce = maxXForce * -1;
                } else {
                    xForce = Gdx.input.getAccelerometerX();
                }

                if (Gdx.input.getAccelerometerY() > maxYForce) {
                    yForce = maxYForce;
                } else if (Gdx.input.getAccelerometerY() < maxYForce * -1) {
                    yForce = maxYForce * -1;
                } else {
                    yForce = Gdx.input.getAccelerometerY();
                }

                if (Gdx.input.getAccelerometerZ() > maxZForce) {
                    zForce = maxZForce;
                } else if (Gdx.input.getAccelerometerZ() < maxZForce * -1) {
                    zForce = maxZForce * -1;
                } else {
                    zForce = Gdx.input.getAccelerometerZ();
                }

                Gdx.app.log("LS", "accelerate xForce: " + xForce + "(" + Gdx.input.getAccelerometerX() + ")");
                Gdx.app.log("LS", "accelerate yForce: " + yForce + "(" + Gdx.input.getAccelerometerY() + ")");
                Gdx.app.log("LS", "accelerate xForce: " + zForce + "(" + Gdx.input.getAccelerometerZ() + ")");

                // At most one impulse round per 0.16 s. Between rounds, timeDifference keeps
                // growing.
                if (timeDifference > 0.16f) {
                    for (UserData ballUserData : UserData.balls) {
                        ballUserData.body.setActivationState(Collision.ACTIVE_TAG);
                        // The axes are swapped: device y drives world x and device x drives world
                        // y.
                        ballUserData.body.applyCentralImpulse(new Vector3(yForce, xForce, zForce));
                    }

                    for (UserData starUserData : UserData.stars) {
                        starUserData.body.setActivationState(Collision.ACTIVE_TAG);
                        starUserData.body.applyCentralImpulse(new Vector3(yForce, xForce, zForce));
                    }

                    shakeCount += 0.5;
                    timeDifference = 0;
                }
            } else {
                // Shaking ends on a calm frame once at least six rounds have happened and more
                // than 1 s has passed since the last round.
                if (shakeCount >= 3 && timeDifference > 1f) {
                    timeDifference = 0;
                    currentGameState = GameState.SHAKE_ENDED;
                }
            }

            // Updated only in SHAKE. When SHAKE is entered again, the first comparison uses the
            // readings from the last SHAKE frame.
            lastPositionX = actualPositionX;
            lastPositionY = actualPositionY;
            lastPositionZ = actualPositionZ;

        }

        // Runs every frame until each matching ball is found exactly at its column's x.
        if (currentGameState == GameState.SHAKE_ENDED) {
            List<Integer> mainNumberList;
            if (currentGame == GAME_EURO_MILLIONEN) {
                mainNumberList = Arrays.asList(Arrays.copyOfRange(figures, 0, 5));
            } else {
                mainNumberList = Arrays.asList(figures);
            }

            boolean isPosX = true;
            for (UserData data : UserData.balls) {
                // The default of 0.02 is above the 0.01 threshold, so a ball without a previous
                // height is not frozen on that frame. A stored lastPosY of exactly 0 counts as no
                // previous height.
                float heightChange = 0.02f;

                Matrix4 tmpMatrix4 = new Matrix4();
                data.bodyInfo.getMotionState().getWorldTransform(tmpMatrix4);
                float translateY = tmpMatrix4.getTranslation(new Vector3()).y;
                if (data.lastPosY != 0f) {
                    heightChange = Math.abs(translateY) - Math.abs(data.lastPosY);
                }
                data.lastPosY = translateY;

                // A ball is frozen once more than 2.3 s have passed since shaking ended, it is
                // below y = -0.6, and |y| grew by less than 0.01 since the previous frame.
                if (timeDifference > 2.3f &&
                        tmpMatrix4.getTranslation(new Vector3()).y < -0.6 &&
                        heightChange < 0.01) {
                    data.body.setAngularVelocity(new Vector3(0, 0, 0));
                    data.body.setLinearVelocity(new Vector3(0, 0, 0));
                }

                if (mainNumberList.contains(data.figure)) {
                    Vector3 translateVector = new Vector3();
                    UserData.columns.get(mainNumberList.indexOf(data.figure)).getInstance().transform.getTranslation(translateVector);

                    // The ball's mass is set to 0. Its motion state is then set to the column's x
                    // and z at y = -1.5259.
                    data.bodyInfo.setMass(0f);

                    data.bodyInfo.getMotionState().setWorldTransform(new Matrix4().trn(translateVector.x, -1.5259f, translateVector.z));

                    // tmpMatrix4 was read before this frame's move, so a ball usually matches only
                    // on a later frame, and only when the x values are exactly equal.
                    boolean isX = translateVector.x == tmpMatrix4.getTranslation(new Vector3()).x;
                    // isPosX stays true only if every matching ball is already at its column.
                    // Non-matching balls do not affect it.
                    if (!isPosX || !isX) {
                        isPosX = false;
                    }
                }
            }

            Gdx.app.log("LS", " #isPosX: " + isPosX);
            if (isPosX) {
                currentGameState = GameState.SHOW_FIGURES;
            }
        }

        // Each frame the columns and the matching balls rise by 0.05, for as long as
        // columnDistance is still positive.
        if (currentGameState == GameState.SHOW_FIGURES) {
            for (UserData userData : UserData.columns) {
                Vector3 tmpVector = new Vector3();
                userData.getInstance().transform.getTranslation(tmpVector);
                if (columnDistance > 0) {
                    tmpVector.y += 0.05;
                }
                userData.getInstance().transform.set(new Matrix4().trn(tmpVector));
            }

            List<Integer> mainNumberList;
            if (currentGame == GAME_EURO_MILLIONEN) {
                // figures[5] goes next to starBoxBody1 and figures[6] next to starBoxBody2. Each
                // star is placed 0.2 to the right of its box, at the box's y and at z 0.
                Integer[] starNumbers = Arrays.copyOfRange(figures, 5, 7);
                mainNumberList = Arrays.asList(Arrays.copyOfRange(figures, 0, 5));
                List<Integer> starsList = Arrays.asList(starNumbers);

                for (UserData data : UserData.stars) {
                    // Every star body is put to sleep, not only the drawn ones.
                    data.body.setActivationState(Collision.ISLAND_SLEEPING);

                    if (starsList.contains(data.figure)) {
                        if (starsList.indexOf(data.figure) == 0) {
                            Matrix4 tmpMatrix4 = new Matrix4();
                            starBoxBody1.getWorldTransform(tmpMatrix4);

                            Gdx.app.log("LS", "star matrix: " + tmpMatrix4 + "  |" + data.figure);
                            data.bodyInfo.setMass(0f);

                            float offsetX = 0.2f;
                            float offsetY = 0f;

                            float translateX = tmpMatrix4.getTranslation(new Vector3()).x;
                            float translateY = tmpMatrix4.getTranslation(new Vector3()).y;
                            data.bodyInfo.getMotionState().setWorldTransform(new Matrix4().trn(translateX + offsetX, translateY + offsetY, 0));
                        } else {
                            Matrix4 tmpMatrix4 = new Matrix4();
                            starBoxBody2.getWorldTransform(tmpMatrix4);

                            Gdx.app.log("LS", "star matrix2: " + tmpMatrix4 + "  |" + data.figure);
                            data.bodyInfo.setMass(0f);

                            float offsetX = 0.2f;
                            float offsetY = 0f;

                            float translateX = tmpMatrix4.getTranslation(new Vector3()).x;
                            float translateY = tmpMatrix4.getTranslation(new Vector3()).y;
                            data.bodyInfo.getMotionState().setWorldTransform(new Matrix4().trn(translateX + offsetX, translateY + offsetY, 0));
                        }
                    }
                }
            } else {
                mainNumberList = Arrays.asList(figures);
            }


            for (UserData data : UserData.balls) {
                if (mainNumberList.contains(data.figure)) {
                    data.body.setActivationState(Collision.ISLAND_SLEEPING);
                    Vector3 tmpVector = new Vector3();
                    data.getInstance().transform.getTranslation(tmpVector);
                    if (columnDistance > 0) {
                        tmpVector.y += 0.05;
                    } else {
                        // RESTART is set once columnDistance has fallen to 0 or below. That frame
                        // the balls stop rising, and only balls matching the figures can trigger
                        // it.
                        currentGameState = GameState.RESTART;
                    }
                    data.getInstance().transform.set(new Matrix4().trn(tmpVector));
                }
            }

            // Decremented after the loops, so the checks above see the value from the previous
            // frame.
            columnDistance -= 0.05;
        }

        // Stays in RELOAD and calls remove for every ball and star until both lists are empty.
        // Then, within the same frame, it scatters new balls and returns to SHAKE.
        if (currentGameState == GameState.RELOAD) {
            for (UserData data : UserData.balls) {
                worldInstance.remove(data.body);
            }

            for (UserData data : UserData.stars) {
                worldInstance.remove(data.body);
            }

            if (UserData.balls.size <= 0 && UserData.stars.size <= 0) {
                currentGameState = GameState.SCATTER;
                scatterBalls.execute();
                currentGameState = GameState.SHAKE;
            }
        }

        if (currentGameState == GameState.FINISH_ALLOC) {
            for (UserData data : UserData.data) {
                worldInstance.remove(data.body);
            }
            // onGameFinish is only reached after the removals have emptied UserData.data.
            if (UserData.data.size <= 0) {
                lottoShakerCallback.onGameFinish();
            }
        }

        backgroundBatch.setProjectionMatrix(guiCam.combined);
        backgroundBatch.begin();
        backgroundImage.draw(backgroundBatch);
        backgroundBatch.end();

        float deltaTime = Gdx.graphics.getDeltaTime();
        // Physics steps with the smoothed delta, while the timers above use the raw delta.
        worldInstance.update(deltaTime);

        // Balls and stars that left the camera view are removed and created again with the same
        // figure. Columns are skipped.
        for (UserData data : UserData.data) {
            if (!data.isVisible(cam) && data.type != UserData.TYPE_CYLINDER) {
                Gdx.app.log("LS", " +++++++  invisible: " + data.type + " figure:" + data.figure);

                if (data.type == UserData.TYPE_BALL) {
                    int actualFigure = data.figure;
                    worldInstance.remove(data.getBody());

                    float spawnY = 0f;
                    float translateX = 0f;
                    float translateZ = 0f;

                    if (currentGame == GAME_EURO_MILLIONEN) {
                        // EuroMillionen balls respawn at x = -2, with y = nextInt(18) / 10 + 0.5,
                        // giving 0.5 to 2.2 in steps of 0.1, and z from -0.7 to 0.6. Lotto balls
                        // respawn at the origin.
                        spawnY = new Random().nextInt(18) / 10f + 0.5f;
                        translateX = -2f;
                        translateZ = new Random().nextInt(14) / 10f - 0.7f;
                    }

                    worldInstance.create_sphere(new Vector3(translateX, spawnY, translateZ), false, UserData.TYPE_BALL, actualFigure);
                } else if (data.type == UserData.TYPE_STAR) {

                    int actualFigure = data.figure;
                    worldInstance.remove(data.getBody());

                    // nextInt(2) is 0 or 1, so a star respawns at y = -0.4 or 0.6, at the star
                    // boxes' x.
                    float spawnY = new Random().nextInt(2) - 0.40f;
                    Vector3 translateVector = new Vector3(2.2233334f, spawnY, 0);

                    worldInstance.create_star(translateVector, false, UserData.TYPE_STAR, actualFigure);
                }
            }
        }

        modelBatch.begin(cam);
        for (UserData data : UserData.data) {
            if (data.type == UserData.TYPE_BALL) {
                // Balls are hidden while RELOAD or FINISH_ALLOC removes them. Columns and stars
                // are always drawn.
                if (currentGameState != GameState.FINISH_ALLOC && currentGameState != GameState.RELOAD) {
                    modelBatch.render(data.getInstance(), environment);
                } else {
                    Gdx.app.log("LS", "balls invisible");
                }
            } else {
                modelBatch.render(data.getInstance(), environment);
            }
        }
        modelBatch.end();


        batch.setProjectionMatrix(guiCam.combined);
        batch.begin();

        // The shake hint is shown only in SHAKE, and the two buttons only in RESTART, which is
        // also the only state where touchUp reacts to them.
        if (currentGameState == GameState.SHAKE) {
            shakeText.draw(batch);
        }

        if (currentGameState == GameState.RESTART) {
            again.draw(batch);
            next.draw(batch);
        }

        logo.draw(batch);

        batch.end();
    }

    @Override
    public void dispose() {
        // The null checks let dispose() run even if create() did not finish.
        if (again != null && again.getTexture() != null) {
            again.getTexture().dispose();
        }
        if (next != null && next.getTexture() != null) {
            next.getTexture().dispose();
        }
        if (shakeText != null && shakeText.getTexture() != null) {
            shakeText.getTexture().dispose();
        }
        if (logo != null && logo.getTexture() != null) {
            logo.getTexture().dispose();
        }
        if (backgroundImage != null && backgroundImage.getTexture() != null) {
            backgroundImage.getTexture().dispose();
        }
        if (soundtrack != null) {
            soundtrack.dispose();
        }


        // A screen closed mid-game still has its bodies in the world: they leave it first, as in
        // FINISH_ALLOC, so that the world's own disposal does not reach freed bodies.
        while (UserData.data.size > 0) {
            worldInstance.remove(UserData.data.first().body);
        }

        // The fixed bodies from create() are freed here. The dividing wall and star boxes exist
        // only in EuroMillionen, so they may be null.
        if (groundBody != null) {
            groundBody.dispose();
        }
        if (starBoxBody1 != null) {
            starBoxBody1.dispose();
        }
        if (starBoxBody2 != null) {
            starBoxBody2.dispose();
        }
        if (topBody != null) {
            topBody.dispose();
        }
        if (rightWallBody != null) {
            rightWallBody.dispose();
        }
        if (leftWallBody != null) {
            leftWallBody.dispose();
        }
        if (frontWallBody != null) {
            frontWallBody.dispose();
        }
        if (backWallBody != null) {
            backWallBody.dispose();
        }

        if (divingWallBody != null) {
            divingWallBody.dispose();
        }

        if (modelBatch != null) {
            modelBatch.dispose();
        }
        if (batch != null) {
            batch.dispose();
        }
        if (backgroundBatch != null) {
            backgroundBatch.dispose();
        }

        if (UserData.data != null) {
            for (UserData userData : UserData.data) {
                userData.dispose();
            }
        }
        if (UserData.balls != null) {
            for (UserData userData : UserData.balls) {
                userData.dispose();
            }
        }
        if (UserData.columns != null) {
            for (UserData userData : UserData.columns) {
                userData.dispose();
            }
        }
        if (UserData.stars != null) {
            for (UserData userData : UserData.stars) {
                userData.dispose();
            }
        }


        // The shared world is disposed last, after all bodies and models are released.
        if (worldInstance != null) {
            worldInstance.dispose();
        }
        Gdx.app.log(getClass().getName(), "Disposed.");
    }

    /**
     * resetBalls supplies the figures for another round after "again". onGameFinish is reported
     * once every body has been removed after "next" or the back key.
     */
    public interface LottoShakerCallback {
        public void onGameFinish();

        public Integer[] resetBalls();
    }
}
