/*
 * Runs a dog-racing and dog-raising game as a screen state machine, with screens numbered 1 to 18,
 * drawn on a 176 by 184 area. init loops forever: when nextScreen differs from screen it loads
 * that screen's pictures into the shared images array and resets step and view, then calls the
 * update method chosen by screen, which reads key codes from the superclass, moves step forward
 * and may call requestScreen. draw paints from the same screen, view and dialogType fields, and
 * the race and training painters also advance distances, results and placedCount, which the update
 * methods poll to end a run. Money, the owned dog's stats and its win count sit in the SaveData
 * record, changed by applyTraining, betting and the dog purchase, then saved.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Every screen uses fixed coordinates for a 176-pixel-wide area whose bottom edge is at 184: draw
 * clips to width 176, and most painters fill that rectangle before drawing anything.
 */
public final class DogRaceCanvas  extends GameCanvas
{

    /**
     *构造函数
     */
    public DogRaceCanvas(Gamelet g)
    {
        // gamelet is static, so each constructed canvas overwrites the single reference that
        // destroyGamelet calls quit on.
        this.gamelet = g;

        /** 创建图片缓冲区 */
        images = new Image[12];
        /** 创建数据记录区 */
        player = new SaveData("BUTTERFLY");
        // True when no store exists yet. init resets the record then, and buildMenuItems picks the
        // menu without the continue entry.
        newPlayer = !player.exists();
        // Any load failure stops the remaining loads and is ignored, so, for example, a failure on
        // the second picture leaves slots 1 and 2 null for the splash screen.
        try
        {
            images[0] = Image.createImage("/logo.png");
            images[1] = Image.createImage("/logo2.png");
            images[2] = Image.createImage("/logo3.png");
        }
        catch (Exception exception)
        {
        }
    }

    /**
     * enterScreen sets this to 0. The update methods that use it treat 0 as setup and, with no
     * break, fall straight into step 1, so setup and the first key check happen in the same frame;
     * a break there would delay input handling by one frame.
     */
    private int step;     //游戏步骤
    /**
     * Chooses what the current screen's painter draws: the start grid or running race on race
     * screens, the menu, training list or rest page on the kennel, and the page number on help and
     * about. enterScreen resets it to 0.
     */
    private int view;     //画面视图
    private int frameCount;   //帧计数
    private int screen;   //当前画面
    /**
     * requestScreen writes only this field; init compares it with screen at the top of the next
     * loop pass, so the rest of the current update and any painting until then still use the old
     * screen.
     */
    private int nextScreen;   //下一个画面
    private Image images[]; //图片
    private SaveData player;//存档数据
    private boolean newPlayer;//检查是否有数据(用于系统状态)
    /**
     * Shared by the title, mode and kennel menus, each of which sets it to 0 in its step 0;
     * wrapping uses itemCount, so itemCount must match the list before keys are read.
     */
    private int cursor;   //光标坐标
    /**
     * Modulus for cursor wrapping and the row count the title and mode menus draw. buildMenuItems,
     * selectModeMenu and the kennel screen set it; a value left over from another list would let
     * cursor index past the current menu array.
     */
    private int itemCount;    //菜单项数
    /**
     * Static; written only by quitFlagSet, and init ends its loop on the pass where it sees it
     * set.
     */
    public static boolean quitRequested = false;   //是否退出
    /**
     * 0 means no dialog; 1 to 10 pick a box in drawDialog. It is static and enterScreen does not
     * clear it, so the paths that open a dialog set it back to 0 themselves before moving on.
     */
    public static int dialogType; //对话框显示控制
    /**
     * Read only by updateSplash, which measures its one-, two- and three-second marks from this
     * value.
     */
    private long stateStartTime = 0;      //启动画面开始时间，单位为ms
    /**
     * The six per-dog arrays run in parallel and always share one length, 1, 6 or 8, chosen by
     * whichever screen starts a run. The painters loop over a fixed count for their screen, so all
     * six must be replaced together at that size.
     */
    private PlayerStats dogs[]; //赛狗
    /**
     * Scratch for a single paint: each dog's roll, zeroed by the ranking loop as each dog is
     * picked, so it carries nothing between paints.
     */
    private int scores[];   //分数
    /**
     * 1 goes to the highest roll of the current paint; the race painters turn the rank into that
     * paint's step length.
     */
    private int ranks[];    //排名
    /**
     * Course position counted in paint steps from 0, relying on Java's zero-filled new arrays. A
     * dog stops moving once past 200 (500 in long training) and gets its place on the following
     * paint.
     */
    private int distances[];    //距离
    /**
     * Horizontal pixel offset of each dog from the trailing dog, scaled to two thirds and
     * recomputed on every paint.
     */
    private int offsets[];    //偏移
    /**
     * Index into dogs used by dog selection, betting and the bet race; dialog 2 and the bet
     * settlement read results at this index.
     */
    private int selectedDog = 0;  //选择的赛狗
    /**
     * 0 to 3; the stake is (betLevel + 1) * 50, so 50, 100, 150 or 200.
     */
    private int betLevel = 0; //下注对应的金钱多少
    /**
     * Time base for background scrolling, running frames, the sliding top picture and the trick
     * bob; set when a run starts, not when the screen is entered.
     */
    private long animStartTime = 0; //开始计时
    /**
     * Last place handed out. It is reset to 0 wherever the arrays are rebuilt, so the first dog to
     * pass the finish gets 1, the next 2, and so on.
     */
    private int placedCount = 0; //名次计数
    /**
     * 0 while a dog is still running, else its finishing place; the update methods end a run when
     * the entry they watch turns positive.
     */
    private int results[];    //存放名次
    /**
     * Static, set by the constructor; destroyGamelet calls quit on it.
     */
    public static Gamelet gamelet;
    /**
     * Positions matter: updateTitleMenu maps cursor 0 to 4 to new game, settings, help, about and
     * exit by index, so reordering the strings needs the same change there.
     */
    public static final String menuNoSave[] = {
        "新游戏", "设置", "帮助", "关于", "退出"};
    /**
     * Six entries, one more than the five rows drawTitleMenu shows, so this list scrolls; cursor 0
     * to 5 map to continue, new game, settings, help, about and exit.
     */
    public static final String menuWithSave[] = {
        "继续游戏", "新游戏", "设置", "帮助", "关于", "退出"};
    /**
     * In updateModeMenu cursor 0 leads to the kennel or the dog purchase, and cursor 1 to the
     * betting screen.
     */
    public static final String modeMenu[] = {
        "我的狗舍", "国际大赛"};
    private Command okCommand=new Command("确定",Command.SCREEN,2);
    private Command exitCommand=new Command("退出",Command.SCREEN,2);
    private Command backCommand=new Command("返回",Command.SCREEN,2);
    private Command yesCommand=new Command("是", Command.SCREEN, 2);
    private Command noCommand=new Command("否", Command.SCREEN, 2);
    private Command emptyCommand=new Command("",Command.SCREEN,2); //设定为空命令以取消显示
    /**
     * Offered on the start grid of the races and the bet race; once the run begins both soft keys
     * are replaced by emptyCommand.
     */
    private Command startCommand=new Command("开始",Command.SCREEN,2);
    /**
     * Static and shared; playMusic loads into its index 0, while stopMusic, pauseMusic and
     * hideNotify all stop it.
     */
    public static SoundManager soundPlayer = new SoundManager(1);
    /**
     * Read by playMusic and drawSettings and flipped only by updateSoundSettings.
     */
    public boolean soundOn = true; //音效是否开启
    /**
     * True from the moment playMusic starts a track until stopMusic runs. pauseMusic and
     * hideNotify stop the player without clearing it, which is how resumeMusic and showNotify know
     * to start the track again.
     */
    public static boolean musicPlaying = false;  //音乐是否开启状态

    /**
     * Each playMusic call passes 0, the only entry.
     */
    public static final String midiFiles[] =
    {
        "/1.mid"
    };
    /** 播放音乐 */
    private void playMusic(int track)
    {
        // Stopping first clears musicPlaying, so when soundOn is false the call ends with music
        // stopped and the flag false.
        stopMusic();
        if (soundOn)
        {
            // Set before loading, so it stays true even when loadSound returns false and nothing
            // plays; resumeMusic and showNotify will then try to start it again.
            musicPlaying = true;
            if (soundPlayer.loadSound(0, midiFiles[track], "audio/midi"))
                soundPlayer.play(0);
        }
    }
    /** 停止音乐 */
    private static void stopMusic()
    {
        musicPlaying = false;
        soundPlayer.stop();
    }
    /**
     * draw sets this font on every paint, so the help and about painters can take line height and
     * indents from it.
     */
    public static final Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Always points at one of the three static arrays rather than a copy; buildMenuItems and
     * selectModeMenu switch it together with itemCount.
     */
    public String menuItems[];
    static
    {
        font.getHeight();
    }

    /**
     * 主循环
     */
    public final void init()
    {
        // Screen 1 is entered directly, without loadStageImages, because the constructor already
        // filled its slots; enterScreen also sets nextScreen to 1, so the loop does not enter it
        // again.
        enterScreen(1);
        updateSystem();
        // updateSplash counts its one-, two- and three-second marks from this moment, taken after
        // the first updateSystem call.
        stateStartTime = System.currentTimeMillis();
        // newPlayer is true when the constructor found no store. Then the record is reset before it
        // is loaded.
        if (newPlayer)
        {
            player.reset();
        }
        // Loaded once before the loop; afterwards the code only changes the in-memory fields and
        // calls save.
        player.load();//读取数据
        do
        {
            // A request made in the previous frame takes effect here, before this frame's update,
            // so a new screen first updates with step 0 and its pictures already loaded; the
            // images are swapped before screen changes.
            if (screen != nextScreen)
            {
                loadStageImages(nextScreen);
                enterScreen(nextScreen);
            }
            updateSystem();
            // Taken after updateSystem, so time spent there does not count toward this frame's 50
            // ms budget.
            long frameStart = System.currentTimeMillis();
            updateRepeat(5, 0);
            updateCurrentScreen();
            // Once quitRequested is set, destroyGamelet is called once and the loop ends, so no
            // frame runs after the MIDlet is destroyed.
            if (quitRequested)
            {
                destroyGamelet();
                return;
            }
            long delay;
            // Pads the frame toward 50 ms after frameStart but sleeps at most 20 ms: an update of
            // 10 ms leaves 40, cut to 20; one of 45 ms sleeps 5; one of 50 ms or more does not
            // sleep at all.
            if ((delay = (frameStart + 50L) - System.currentTimeMillis()) > 0L)
            {
                if (delay > 20L)
                {
                    delay = 20L;
                }
                try
                {
                    // An interrupted sleep is ignored and the frame simply continues.
                    Thread.sleep(delay);
                }
                catch (Exception exception)
                {
                }
            }
            frameCount++;
        }
        while (true);
    }
    /**
     *加载图片
     *@param screenId
     */
    private void loadStageImages(int screenId)
    {
        // Screens 1 and 3 to 8 load nothing and keep whatever the slots hold; of these only screen
        // 1 draws from images, using the slots the constructor filled.
        switch (screenId)
        {
            case 1:
                return;

            case 2:
                loadTitleMenuImages();
                return;

            case 3:
                return;

            case 4:
                return;

            case 5:
                return;

            case 6:
                return;

            case 7:
                return;

            case 8:
                return;

            case 9:
                loadModeMenuImages();
                return;

            case 10:
                loadBettingImages();
                return;

            case 11:
                loadBetRaceImages();
                return;

            case 12:
                loadDogSelectionImages();
                return;

            case 13:
                loadKennelImages();
                return;

            case 14:
                loadLongTrainingImages();
                return;

            case 15:
                loadShortTrainingImages();
                return;

            case 16:
                loadTrickTrainingImages();
                return;

            case 17:
                loadRaceImages();
                return;

            case 18:
                loadEliteRaceImages();
                break;
        }
    }
    /**
     *  比赛画面图片
     */
    private void loadRaceImages()
    {
        // Slot layout shared by every run screen: 0 is drawn on the bottom edge and scrolled, 4 to
        // 6 are the running frames with 4 also the finished pose, 5 the pose on the start grid, 7
        // is drawn at the top and slides away, 8 marks a dog, 9 is the finish line, and 10 and 11
        // are the first- and second-place pictures in the result dialogs. Slots 1 to 3 are cleared
        // since no run screen draws them.
        try
        {
            images[0] = Image.createImage("/pin.png");
            images[1] = null;
            images[2] = null;
            images[3] = null;
            images[4] = Image.createImage("/23.png");
            images[5] = Image.createImage("/24.png");
            images[6] = Image.createImage("/25.png");
            images[7] = Image.createImage("/26.png");
            images[8] = Image.createImage("/5.png");
            images[9] = Image.createImage("/12.png");
            images[10] = Image.createImage("/8.png");
            images[11] = Image.createImage("/9.png");
        }
        catch (Exception exception)
        {
        }
    }
    /**
     *  精英赛画面图片
     */
    private void loadEliteRaceImages()
    {

        // Same slot layout as loadRaceImages; drawRaceEight and dialog 8 read the same indexes.
        try
        {
            images[0] = Image.createImage("/pin.png");
            images[1] = null;
            images[2] = null;
            images[3] = null;
            images[4] = Image.createImage("/23.png");
            images[5] = Image.createImage("/24.png");
            images[6] = Image.createImage("/25.png");
            images[7] = Image.createImage("/26.png");
            images[8] = Image.createImage("/5.png");
            images[9] = Image.createImage("/12.png");
            images[10] = Image.createImage("/8.png");
            images[11] = Image.createImage("/9.png");
        }
        catch (Exception exception)
        {
        }
    }
    /**
     *  花样训练画面图片
     */
    private void loadTrickTrainingImages()
    {
        // Same slot layout as loadRaceImages; drawTrickTraining reads slots 0, 4 to 7 and 9.
        try
        {
            images[0] = Image.createImage("/pin.png");
            images[1] = null;
            images[2] = null;
            images[3] = null;
            images[4] = Image.createImage("/23.png");
            images[5] = Image.createImage("/24.png");
            images[6] = Image.createImage("/25.png");
            images[7] = Image.createImage("/26.png");
            images[8] = Image.createImage("/5.png");
            images[9] = Image.createImage("/12.png");
            images[10] = Image.createImage("/8.png");
            images[11] = Image.createImage("/9.png");
        }
        catch (Exception exception)
        {
        }

     }
    /**
     *  短途训练画面图片
     */
    private void loadShortTrainingImages()
    {
       // Same slot layout as loadRaceImages; drawShortTraining reads slots 0, 4 to 7 and 9.
       try
        {
            images[0] = Image.createImage("/pin.png");
            images[1] = null;
            images[2] = null;
            images[3] = null;
            images[4] = Image.createImage("/23.png");
            images[5] = Image.createImage("/24.png");
            images[6] = Image.createImage("/25.png");
            images[7] = Image.createImage("/26.png");
            images[8] = Image.createImage("/5.png");
            images[9] = Image.createImage("/12.png");
            images[10] = Image.createImage("/8.png");
            images[11] = Image.createImage("/9.png");
        }
        catch (Exception exception)
        {
        }
    }
    /**
     *  长途训练画面图片
     */
    private void loadLongTrainingImages()
    {
        // Same slot layout as loadRaceImages; drawLongTraining reads slots 0, 4 to 7 and 9.
        try
        {
            images[0] = Image.createImage("/pin.png");
            images[1] = null;
            images[2] = null;
            images[3] = null;
            images[4] = Image.createImage("/23.png");
            images[5] = Image.createImage("/24.png");
            images[6] = Image.createImage("/25.png");
            images[7] = Image.createImage("/26.png");
            images[8] = Image.createImage("/5.png");
            images[9] = Image.createImage("/12.png");
            images[10] = Image.createImage("/8.png");
            images[11] = Image.createImage("/9.png");
        }
        catch (Exception exception)
        {
        }

    }
    /**
     * 狗舍画面图片
     */
    private void loadKennelImages()
    {
       try
        {
            // Only slots 0 and 1 are set. drawKennel reads images[0] at view 0 and images[1]
            // at views 1 and 2.
            images[0] = Image.createImage("/29.png");
            images[1] = Image.createImage("/30.png");
        }
        catch (Exception exception)
        {
        }
    }
    /**
     * 选狗画面图片
     */
    private void loadDogSelectionImages()
    {
    try
        {
            // Slot 0 is drawn at the bottom edge; slots 1 and 2 make up the dog card in
            // drawDogSelection and drawBetPanel.
            images[0] = Image.createImage("/pin.png");
            images[1] = Image.createImage("/19.png");
            images[2] = Image.createImage("/6.png");
        }
        catch (Exception exception)
        {
        }

    }
    /**
     * 下注比赛画面图片
     */
    private void loadBetRaceImages()
    {
      // Same slot layout as loadRaceImages; drawBetRace also reads slot 8 for the marker, and
      // dialog 2 reads 10 and 11.
      try
        {
            images[0] = Image.createImage("/pin.png");
            images[1] = null;
            images[2] = null;
            images[3] = null;
            images[4] = Image.createImage("/23.png");
            images[5] = Image.createImage("/24.png");
            images[6] = Image.createImage("/25.png");
            images[7] = Image.createImage("/26.png");
            images[8] = Image.createImage("/5.png");
            images[9] = Image.createImage("/12.png");
            images[10] = Image.createImage("/8.png");
            images[11] = Image.createImage("/9.png");
        }
        catch (Exception exception)
        {
        }

    }
    /**
     * 下注画面图片
     */
    private void loadBettingImages()
    {

         // Same three slots as loadDogSelectionImages, because drawBetPanel draws the same dog
         // card as drawDogSelection.
         try
        {
            images[0] = Image.createImage("/pin.png");
            images[1] = Image.createImage("/19.png");
            images[2] = Image.createImage("/6.png");
        }
        catch (Exception exception)
        {
        }

    }
    /**
     * 标题菜单图片
     */
    private void loadTitleMenuImages()
    {

        // Slots 0 and 3 are drawn at the origin, 1 centred at y 68 and 2 as the menu pointer;
        // slots 4 to 11 keep whatever an earlier screen loaded.
        try
        {
            images[0] = Image.createImage("/goulogo.png");
            images[1] = Image.createImage("/2.png");
            images[2] = Image.createImage("/17.png");
            images[3] = Image.createImage("/goulogo2.png");
        }
        catch (Exception exception)
        {
        }
    }
    /**
     * 模式菜单图片
     */
    private void loadModeMenuImages()
    {

        // Loads the same four pictures as the title menu, since drawModeMenu uses the same layout.
        try
        {
            images[0] = Image.createImage("/goulogo.png");
            images[1] = Image.createImage("/2.png");
            images[2] = Image.createImage("/17.png");
            images[3] = Image.createImage("/goulogo2.png");
        }
        catch (Exception exception)
        {
        }

    }
    /**
     * 按当前画面执行逻辑
     */
    private void updateCurrentScreen()
    {
        // Dispatches on screen only; which part of a screen runs is chosen inside each method by
        // step. Screens 3 and 6 have no update here and no painter in drawCurrentScreen.
        switch (screen)
        {
            case 1:
                updateSplash();
                return;

            case 2:
                updateTitleMenu();
                return;

            case 3:
                return;

            case 4:
                updateEnding();
                return;

            case 5:
                updateSoundSettings();
                return;

            case 6:
                return;

            case 7:
                updateHelp();
                return;

            case 8:
                updateAbout();
                return;

            case 9:
                updateModeMenu();
                return;

            case 10:
                updateBetting();
                return;

            case 11:
                updateBetRace();
                return;

            case 12:
                updateDogSelection();
                return;

            case 13:
                updateKennelMenu();
                return;

            case 14:
                updateLongTraining();
                return;

            case 15:
                updateShortTraining();
                return;

            case 16:
                updateTrickTraining();
                return;

            case 17:
                updateRace();
                return;

            case 18:
                updateEliteRace();
                break;
       }
    }
    /**
     * 比赛
     */
    private void updateRace()
    {
        // Step 0 falls into step 1, so the start prompt reads keys in the frame it appears. Step 2
        // only polls results[0], which drawRaceSix fills; the run ends once the player's dog,
        // always index 0, is placed, whether or not the others have finished.
        switch (step)
        {
            case 0:
            setSoftCommands(startCommand, emptyCommand);
            view = 1;
            step++;
            case 1: //等待开始
            switch (super.pendingKey)
            {
            case 6:
            case 13:
            case 18:
                // Music and animStartTime start on the key press, so scrolling, frames and the top
                // picture count from the start of the race rather than from entering the screen.
                playMusic(0);
                animStartTime = System.currentTimeMillis();
                // view 2 is the switch that makes drawRaceSix start rolling and moving the dogs.
                view = 2;
                step++;
                setSoftCommands(emptyCommand, emptyCommand);
                break;

            case 19:
            return;
            }
            return;
            case 2: //比赛中
            if(results[0]>0)
            {
                // Dialog 7 reads results[0] to pick the first-place, second-place or consolation
                // text.
                dialogType = 7;
                setSoftCommands(okCommand, emptyCommand);
                step++;
                stopMusic();
                return;
            }
            break;
         case 3: //完毕，等待按键
            switch (super.pendingKey)
            {
                case 6:
                case 13:
                case 18:
                    // Settlement waits for the confirm key on the result dialog. applyTraining(5)
                    // changes score and stats and saves, then the score picks the exit: e.g. 9999
                    // or more, or 0 or less, goes to ending screen 4; anything between goes back
                    // to the kennel.
                    applyTraining(5);
                    dialogType = 0;
                    requestScreen(player.score >= 9999 || player.score <= 0 ? 4 : 13);
                    break;

                case 19:
                    break;
            }
        return;
      }
     }
    /**
     * 精英赛
     */
    private void updateEliteRace()
    {
        // Same steps as updateRace, with dialog 8 and settlement through applyTraining(6).
        switch (step)
        {
            case 0:
            setSoftCommands(startCommand, emptyCommand);
            view = 1;
            step++;
            case 1: //等待开始
            switch (super.pendingKey)
            {
            case 6:
            case 13:
            case 18:
                playMusic(0);
                animStartTime = System.currentTimeMillis();
                view = 2;
                step++;
                setSoftCommands(emptyCommand, emptyCommand);
                break;

            case 19:
            return;
            }
            return;
            case 2: //比赛中
            // results[0] here is filled by drawRaceEight, which moves eight dogs.
            if(results[0]>0)
            {
                dialogType = 8;
                setSoftCommands(okCommand, emptyCommand);
                step++;
                stopMusic();
                return;
            }
            break;
         case 3: //完毕，等待按键
            switch (super.pendingKey)
            {
                case 6:
                case 13:
                case 18:
                    applyTraining(6);
                    dialogType = 0;
                    requestScreen(player.score >= 9999 || player.score <= 0 ? 4 : 13);
                    break;

                case 19:
                    break;
            }
        return;
      }
    }
    /**
     * 花样训练
     */
    private void updateTrickTraining()
    {
        // No start prompt here: step 0 starts music and the clock and switches straight to view 2.
        // drawTrickTraining moves the lone dog 1 per paint, so it reaches 201 after 201 paints and
        // is placed on the 202nd.
        switch (step)
        {
            case 0:
            setSoftCommands(emptyCommand,emptyCommand);
            animStartTime = System.currentTimeMillis();
            view=2;
            playMusic(0);
            step++;
            case 1: //训练中
            if(results[0] >0)
            {
                dialogType = 6;
                setSoftCommands(okCommand, emptyCommand);
                step++;
                stopMusic();
                return;
            }
            break;
            case 2: //完毕，等待按键
            switch (super.pendingKey)
            {
            case 6:
            case 13:
            case 18:
                // Kind 4 changes only stats and saves; training never touches score, so it always
                // returns to the kennel instead of testing for the ending.
                applyTraining(4);
                dialogType = 0;
                requestScreen(13);
                break;

            case 19:
                break;
            }
            break;
        }
    }

    /**
     * 短途训练
     */
    private void updateShortTraining()
    {
        // Same flow as updateTrickTraining, with dialog 5 and applyTraining(2).
        switch (step)
        {
            case 0:
            setSoftCommands(emptyCommand,emptyCommand);
            animStartTime = System.currentTimeMillis();
            view=2;
            playMusic(0);
            step++;
            case 1: //训练中
            if(results[0] >0)
            {
                dialogType = 5;
                setSoftCommands(okCommand, emptyCommand);
                step++;
                stopMusic();
                return;
            }
            break;
            case 2: //完毕，等待按键
            switch (super.pendingKey)
            {
            case 6:
            case 13:
            case 18:
                applyTraining(2);
                dialogType = 0;
                requestScreen(13);
                break;

            case 19:
                break;
            }
        break;
        }
    }
    /**
     * 长途训练
     */
    private void updateLongTraining()
    {
        // Same flow as updateTrickTraining, with dialog 4 and applyTraining(1). The painter
        // finishes this one at 501.
        switch (step)
        {
            case 0:
            setSoftCommands(emptyCommand,emptyCommand);
            animStartTime = System.currentTimeMillis();
            view=2;
            playMusic(0);
            step++;
            case 1: //训练中
            if(results[0] >0)
            {
                dialogType = 4;
                setSoftCommands(okCommand, emptyCommand);
                step++;
                stopMusic();
                return;
            }
            break;
            case 2: //完毕，等待按键
            switch (super.pendingKey)
            {
            case 6:
            case 13:
            case 18:
                applyTraining(1);
                dialogType = 0;
                requestScreen(13);
                break;

            case 19:
                break;
            }
        break;
        }
    }
    /**
     * 狗舍菜单：训练、修养、比赛、精英赛
     */
    private void updateKennelMenu()
    {
    // Step 1 is the main menu, step 2 the training list and step 3 waits on a message, either the
    // rest page or a funds dialog. view is kept in line with step so drawKennel shows the matching
    // page.
    int i;
        switch (step)
        {
        case 0:
                setSoftCommands(okCommand, backCommand);
                cursor = 0;
                // The fourth entry, the elite race, opens once values[4] reaches 2; drawKennel
                // shows its label on the same test, so both must change together.
                itemCount = player.values[4] >= 2 ? 4 : 3;
                step++;
        case 1:
                switch (super.keyAction) {
                    case 5:
                    case 14:
                        // Adding itemCount - 1 rather than subtracting 1 keeps the left side
                        // non-negative for Java's %, which can return negatives: from 0 with four
                        // items, (0 + 3) % 4 = 3.
                        cursor = (cursor + itemCount - 1) % itemCount;
                        return;

                    case 7:
                    case 15:
                        cursor = (cursor + 1) % itemCount;
                        return;

                    default:
                        switch (super.pendingKey) {
                            case 6:
                            case 13:
                            case 18:
                                // The training list has no setup step of its own, so cursor and
                                // itemCount are set here before step 2 reads keys.
                                if (cursor == 0) {
                                    view=1;
                                    step = 2;
                                    cursor = 0;
                                    itemCount = 3;
                                } else if (cursor == 1) {
                                    // Rest takes effect at once and is saved inside applyTraining;
                                    // step 3 then only waits for confirm before returning to the
                                    // menu.
                                    view=2;
                                    step=3;
                                    applyTraining(3);
                                    setSoftCommands(okCommand, emptyCommand);
                                } else if (cursor == 2) {
                                    // Entry needs 150, the amount a lost race takes in
                                    // applyTraining(5), so a single loss from here leaves the
                                    // score at 0 or more.
                                    if (player.score < 150) {
                                        step = 3;
                                        dialogType = 9;
                                        setSoftCommands(okCommand, emptyCommand);
                                    } else {
                                          // All six arrays are rebuilt together at size six so
                                          // drawRaceSix's fixed loops stay in range, and
                                          // placedCount restarts so the first finisher gets place
                                          // 1.
                                          dogs = null;
                                          scores = null;
                                          ranks = null;
                                          distances = null;
                                          offsets = null;
                                          results = null;
                                          dogs = new PlayerStats[6];
                                          scores = new int[6];
                                          ranks = new int[6];
                                          distances = new int[6];
                                          offsets = new int[6];
                                          results = new int[6];
                                          placedCount = 0;
                                          for (i = 0; i < 6; i++) {
                                              // Every opponent is built with the same values apart
                                              // from the first argument; only dogs[0] then takes
                                              // the saved stats, which is why the race treats lane
                                              // 0 and results[0] as the player's dog.
                                              dogs[i] = new PlayerStats(i + 1, 120, 20, 90, 120, 1);
                                          }
                                        dogs[0].stamina = player.values[3];
                                        dogs[0].strength = player.values[0];
                                        dogs[0].obedience = player.values[1];
                                        dogs[0].health = player.values[2];
                                        requestScreen(17);
                                    }
                                } else if (cursor == 3) {
                                    // The elite entry checks the same 150 as the ordinary race
                                    // before building its field.
                                    if (player.score < 150) {
                                        step = 3;
                                        dialogType = 10;
                                        setSoftCommands(okCommand, emptyCommand);
                                    } else {
                                    dogs = null;
                                    scores = null;
                                    ranks = null;
                                    distances = null;
                                    offsets = null;
                                    results = null;
                                    // Same rebuild as the ordinary race, at size eight for
                                    // drawRaceEight.
                                    dogs = new PlayerStats[8];
                                    scores = new int[8];
                                    ranks = new int[8];
                                    distances = new int[8];
                                    offsets = new int[8];
                                    results = new int[8];
                                    placedCount = 0;
                                    for (i = 0; i < 8; i++) {
                                        dogs[i] = new PlayerStats(i + 1, 120, 20, 90, 120, 1);
                                        // The boost is given to all eight, then the four lines
                                        // after the loop overwrite every boosted field of dogs[0],
                                        // so the player's dog runs on its saved stats without it.
                                        dogs[i].health += 5;
                                        dogs[i].strength += 10;
                                        dogs[i].obedience += 3;
                                        dogs[i].stamina += 10;
                                    }
                                    dogs[0].stamina = player.values[3];
                                    dogs[0].strength = player.values[0];
                                    dogs[0].obedience = player.values[1];
                                    dogs[0].health = player.values[2];
                                    requestScreen(18);
                                }
                            }
                            return;

                            case 19:
                            // selectModeMenu must run before screen 9 is entered. updateModeMenu
                            // uses itemCount as a modulus, and this screen has left it at 3 or 4.
                            selectModeMenu();
                            requestScreen(9);
                            return;
                }
            return;
         }

        // The training list: each confirm builds a one-dog field and requests screen 14, 15 or 16
        // for long, short or trick training.
        case 2: //选择训练项目
            switch (super.keyAction) {
                case 5:
                case 14:
                    cursor = (cursor + itemCount - 1) % itemCount;
                    return;

                case 7:
                case 15:
                    cursor = (cursor + 1) % itemCount;
                    return;

                default:
                    switch (super.pendingKey) {
                        case 6:
                        case 13:
                        case 18:
                            if (cursor == 0) {
                                dogs = null;
                                scores = null;
                                ranks = null;
                                distances = null;
                                offsets = null;
                                results = null;
                                dogs = new PlayerStats[1];
                                scores = new int[1];
                                ranks = new int[1];
                                distances = new int[1];
                                offsets = new int[1];
                                results = new int[1];
                                placedCount = 0;
                                // None of the saved stats are copied into this dog; the training
                                // painters add 1 per paint whatever the roll, and applyTraining
                                // reads and writes the record directly.
                                dogs[0] = new PlayerStats(1, 120, 20, 90, 120, 0);
                                requestScreen(14);

                            } else if (cursor == 1) {
                                dogs = null;
                                scores = null;
                                ranks = null;
                                distances = null;
                                offsets = null;
                                results = null;
                                dogs = new PlayerStats[1];
                                scores = new int[1];
                                ranks = new int[1];
                                distances = new int[1];
                                offsets = new int[1];
                                results = new int[1];
                                placedCount = 0;
                                dogs[0] = new PlayerStats(1, 120, 20, 90, 120, 0);
                                requestScreen(15);

                            } else if (cursor == 2) {
                                dogs = null;
                                scores = null;
                                ranks = null;
                                distances = null;
                                offsets = null;
                                results = null;
                                dogs = new PlayerStats[1];
                                scores = new int[1];
                                ranks = new int[1];
                                distances = new int[1];
                                offsets = new int[1];
                                results = new int[1];
                                placedCount = 0;
                                dogs[0] = new PlayerStats(1, 120, 20, 90, 120, 0);
                                requestScreen(16);
                            }
                            break;

                        case 19:
                            // Back from the list returns to step 0, which sets cursor to 0 and
                            // rebuilds itemCount from values[4].
                            view = 0;
                            step = 0;
                            break;

                }
            return;
            }
        // Shared by the rest page and dialogs 9 and 10; confirm clears view and dialogType
        // together so step 0 shows the plain main menu again.
        case 3:
            switch (super.pendingKey) {
                case 6:
                case 13:
                case 18:
                    view = 0;
                    step = 0;
                    dialogType = 0;
                break;

                case 19:
                    break;
            }
            break;
        }
    }
    /**
     *选择赛狗
     */
    private void updateDogSelection()
    {
        // Step 0 builds six candidates with fixed constructor values, different from the race
        // opponents', and starts on candidate 0; step 1 cycles through them.
        switch (step)
        {
            case 0:
                dogs = null;
                scores = null;
                ranks = null;
                distances = null;
                offsets = null;
                results = null;
                dogs = new PlayerStats[6];
                scores = new int[6];
                ranks = new int[6];
                distances = new int[6];
                offsets = new int[6];
                results = new int[6];
                placedCount = 0;
                selectedDog = 0;
                for (int j = 0; j < 6; j++) {
                    dogs[j] = new PlayerStats(j + 1, 40, 20, 80, 40, 0);
                }
        setSoftCommands (okCommand, backCommand);
        step++;
        case 1:

            switch (super.keyAction) {
                case 7:
                case 15:
                    // Wraps forwards, e.g. 5 becomes (5 + 1) % 6 = 0; the backward case adds 5
                    // instead of subtracting 1, so 0 becomes 5.
                    selectedDog = (selectedDog + 1) % 6;
                    return;
                case 5:
                case 14:
                    selectedDog = (selectedDog + 6 - 1) % 6;
                    return;

                default:
                    switch (super.pendingKey) {
                        case 6:
                        case 13:
                        case 18:
                            // The dog's code array becomes the save name. updateModeMenu treats a
                            // name of "000" as owning no dog.
                            player.playerName = String.valueOf(dogs[selectedDog].code);
                            // The record keeps stats in the order strength, obedience, health,
                            // stamina in values 0 to 3, the same order drawKennel shows and
                            // applyTraining changes.
                            player.values[0] = dogs[selectedDog].strength;
                            player.values[1] = dogs[selectedDog].obedience;
                            player.values[2] = dogs[selectedDog].health;
                            player.values[3] = dogs[selectedDog].stamina;
                            // The new dog's win count starts at 0. 3000 is charged here, and
                            // updateModeMenu opens this screen only at 5000 or more.
                            player.values[4] = 0;
                            player.score -= 3000;
                            player.save();
                            requestScreen(13);
                            break;
                        case 19:
                        // Back leaves the purchase without charging anything and returns to the
                        // mode menu.
                        selectModeMenu();
                        requestScreen(9);
                        break;
            }
            return;
            }
        }

    }
    /**
     * 下注比赛
     */
    private void updateBetRace() {
        // Runs on the field, selectedDog and betLevel built on screen 10; nothing is reallocated
        // here. The steps match updateRace, except that the chosen dog is watched instead of index
        // 0.
        switch (step)
        {
        case 0:
            setSoftCommands(startCommand, emptyCommand);
            view = 1;
            step++;
        case 1:
            switch (super.pendingKey)
            {
            case 6:
            case 13:
            case 18:
                playMusic(0);
                animStartTime = System.currentTimeMillis();
                view = 2;
                step++;
                setSoftCommands(emptyCommand, emptyCommand);
                break;

            case 19:
                return;
            }
            return;

            case 2: //比赛中
            // The run ends when the chosen dog is placed; the other dogs may still be running, and
            // their places do not matter to the bet.
            if(results[selectedDog] >0)
            {
                dialogType = 2;
                setSoftCommands(okCommand, emptyCommand);
                step++;
                stopMusic();
                return;
            }
            break;

          case 3: //完毕，等待按键
            switch (super.pendingKey)
            {
                case 6:
                case 13:
                case 18:
                    // The payout is added first and the stake taken after, so the net is +stake
                    // for first, +stake/2 for second and -stake otherwise: with betLevel 1 (stake
                    // 100), first adds 200 and takes 100 for +100, second adds 150 for +50, third
                    // or lower loses 100.
                    if (results[selectedDog] == 1)
                    {
                         player.score += (betLevel + 1) * 50 * 2;
                    } else
                    if (results[selectedDog] == 2)
                    {
                        // Integer math runs left to right, multiplying before halving: betLevel 0
                        // gives 50 * 3 = 150, then 75, so second place on a 50 stake nets +25.
                        player.score += (betLevel + 1) * 50 * 3 / 2;
                    }

                    player.score -= (betLevel + 1) * 50;
                    player.save();
                    dialogType = 0;
                    // Returning to screen 10 rebuilds the six dogs at step 0, so each bet gets a
                    // new field while selectedDog and betLevel stay as they were.
                    requestScreen(player.score >= 9999 || player.score <= 0 ? 4 : 10);
                    break;

            case 19:
                    break;
            }
            return;

        }

    }
    /**
     *下注页面
     */
    private void updateBetting()
    {
        // Step 0 does not reset selectedDog or betLevel; both carry over from the last bet and are
        // cleared only by the back key.
        switch (step)
        {
            case 0:
                dogs = null;
                scores = null;
                ranks = null;
                distances = null;
                offsets = null;
                results = null;
                dogs = new PlayerStats[6];
                scores = new int[6];
                ranks = new int[6];
                distances = new int[6];
                offsets = new int[6];
                results = new int[6];
                placedCount = 0;
                for (int j = 0; j < 6; j++) {
                    dogs[j] = new PlayerStats(j + 1, 120, 20, 90, 120, 0);
                }

                setSoftCommands(okCommand, backCommand);
                step++;
            case 1:

            switch (super.keyAction) {
                case 7:
                case 15:
                    // Same wrapping as the dog selection screen: 5 goes to 0 and, in the next
                    // case, 0 goes to 5.
                    selectedDog = (selectedDog + 1) % 6;
                    return;
                 case 5:
                 case 14:
                    selectedDog = (selectedDog + 6 - 1) % 6;
                    return;
                case 9:
                case 17:
                    // Example with score 120 at level 0: (0 + 3) % 4 = 3, whose stake 200 is above
                    // 120, so the level becomes 120 / 50 - 1 = 1, a stake of 100; Math.max keeps
                    // level 0 when the score is under 100.
                    betLevel = (betLevel + 4 - 1) % 4;
                    if ((betLevel + 1) * 50 > player.score)
                    {
                        // Wrapping down from 50 lands on the highest stake the score covers.
                        betLevel = Math.max(0, player.score / 50 - 1);
                        return;
                    }
                    else
                    {
                        break;
                    }

                case 3:
                case 16:
                    // Example with score 120 at level 1: level 2 would stake 150, above 120, so it
                    // falls back to level 0 and a stake of 50.
                    betLevel = (betLevel + 1) % 4;
                    //下注超过资产时回到最低档
                    if ((betLevel + 1) * 50 > player.score)
                    {
                        betLevel = 0;
                        return;
                    }
                    else
                    {
                        break;
                     }
                default:
                    switch (super.pendingKey)
                    {
                        case 6:
                        case 13:
                        case 18:
                            // Confirm goes straight to the race with the current field; no money
                            // moves until the race is settled.
                            requestScreen(11);
                            break;

                        case 19:
                            selectedDog = 0;
                            betLevel = 0;
                            selectModeMenu();
                            requestScreen(9);
                            break;
                    }
                    return;

            }
        }

    }

    /**
     *  启动画面
     */
    private void updateSplash()
    {
        // view steps from 0 to 1 at one second and to 2 at two seconds, so 1500 ms after
        // stateStartTime shows images[1]; the title menu is requested once more than 3000 ms have
        // passed.
        view = System.currentTimeMillis() - stateStartTime < 1000L ? 0 : System.currentTimeMillis() - stateStartTime < 2000L ? 1 : 2;
        if (System.currentTimeMillis() - stateStartTime > 3000L)
        {
            // buildMenuItems must run first, because the title menu's step 1 wraps cursor by
            // itemCount and drawTitleMenu lists menuItems.
            buildMenuItems();
            requestScreen(2);
        }
    }

    /**
     *  标题菜单
     */
    private void buildMenuItems()
    {
        // newPlayer is cleared when a new game starts from the short menu, so later returns to the
        // title show the six-entry menu with continue.
        menuItems = newPlayer ? menuNoSave : menuWithSave;
        itemCount = menuItems.length;
    }
    /**
     * Sets itemCount to 2, the length of modeMenu, for the cursor wrap and the rows drawModeMenu
     * lists.
     */
    private void selectModeMenu()
    {
        menuItems = modeMenu;
        itemCount = menuItems.length;

    }
    /**
     * Confirm only moves to step 2, so the choice is carried out in the following frame; step 2
     * then maps cursor to an action by its position in whichever array buildMenuItems chose.
     */
    private void updateTitleMenu()
    {

        switch (step)
        {
            case 0:
            cursor = 0;
            super.showSoftKeys = true;
            setSoftCommands(okCommand, exitCommand);
            step++;
            case 1:
            switch (super.keyAction)
            {
                case 9:
                case 17:
                // Codes 9 and 17 move forwards and 3 and 16 backwards here, as in the mode menu,
                // while the kennel, help and about screens use 7, 15, 5 and 14.
                cursor = (cursor + 1) % itemCount;
                return;
                case 3:
                case 16:
                cursor = (cursor + itemCount - 1) % itemCount;
                    System.out.println("menuNo:" + itemCount);
                return;
                default:
                switch (super.pendingKey)
                {
                    case 6:
                    case 13:
                    case 18:
                    step++;
                    break;

                    case 19:
                    // The back key opens the same quit dialog as the exit entry and switches the
                    // soft keys to yes and no.
                    step = 3;
                    dialogType = 1; //对话框
                    setSoftCommands(yesCommand, noCommand);
                    break;

                }
                return;
            }


           case 2:

                    // newPlayer decides which table cursor refers to, so the same value means
                    // different actions: cursor 1 is settings in the five-entry menu but new game
                    // in the six-entry one.
                    if (newPlayer) {
                        switch (cursor) {
                            case 0:
                                // Clearing newPlayer here makes later visits to the title show the
                                // continue entry.
                                newPlayer = false;
                                player.reset();
                                selectModeMenu();
                                requestScreen(9);
                                return;
                            case 1:
                                view=0;
                                requestScreen(5);
                                return;
                            case 2:
                                view=0;
                                requestScreen(7);
                                return;
                            case 3:
                                view=0;
                                requestScreen(8);
                                return;
                            case 4:
                                // Falls into default, which only breaks; step 3 then waits for the
                                // answer to the quit dialog.
                                step=3;
                                dialogType = 1;
                                setSoftCommands(yesCommand, noCommand);
                            default:
                            break;
                        }
                    } else {
                        switch (cursor) {
                            case 0:
                                // Continue keeps the loaded record as it is.
                                selectModeMenu();
                                requestScreen(9);
                                return;
                            case 1:
                            // newPlayer is already false on this menu, so only the record is
                            // reset.
                            player.reset();
                            selectModeMenu();
                            requestScreen(9);
                            return;
                            case 2:
                            view=0;
                            requestScreen(5);
                            return;
                            case 3:
                            view=0;
                            requestScreen(7);
                            return;
                            case 4:
                            view=0;
                            requestScreen(8);
                            return;
                            case 5:
                                step=3;
                                dialogType = 1;
                                setSoftCommands(yesCommand, noCommand);
                            default:
                            break;
                        }
                    }
                    break;
            // Only code 18 quits; 6 and 13 are ignored in this step, and 19 returns to step 0,
            // which also moves the cursor back to 0.
            case 3: //退出确认
                    switch (super.pendingKey)
                    {
                        case 18:
                        // Only sets the flag; init checks it after this update returns and then
                        // calls destroyGamelet.
                        quitFlagSet();
                        break;

                        case 19:
                        step = 0;
                        view = 0;
                        dialogType = 0;
                        break;

                }break;
        }

    }

    /**
     *  模式菜单：我的狗舍、国际大赛
     */
    private void updateModeMenu()
    {
        // Step 1 takes the choice, step 2 acts on it in the next frame, and step 3 waits for
        // dialog 3 to be dismissed.
        switch (step)
        {
            case 0:
            cursor = 0;
            setSoftCommands(okCommand, backCommand);
            step++;
            case 1:
              switch (super.keyAction)
            {
            case 9:
            case 17:
            cursor = (cursor + 1) % itemCount;
            return;
            case 3:
            case 16:
            cursor = (cursor + itemCount - 1) % itemCount;
            return;
            default:
            switch (super.pendingKey)
            {
                case 6:
                case 13:
                case 18:
                step++;
                break;

                case 19:
                // Back rebuilds the title list before requesting it, since itemCount here is 2.
                buildMenuItems();
                requestScreen(2);
                    break;

            }
            return;

            }

            case 2:
              switch (cursor)
            {
                case 0: //我的狗舍
                // Example: with no dog and 4000 in score, dialog 3 opens; with 6000, the dog
                // selection screen opens.
                if (player.playerName.equals("000"))
                    {
                        if (player.score < 5000)
                        {
                            dialogType = 3;
                            setSoftCommands(okCommand, emptyCommand);
                            step++;
                        }
                        else

                            requestScreen(12);

                    }
                    else
                    {
                        requestScreen(13);
                     }
                    return;

                case 1:     //国际大赛
                // The betting screen needs no dog and has no score test before it opens.
                requestScreen(10);
                return;

            }
            return;


            // Confirm clears dialog 3 and returns to step 0, which also resets the cursor.
            case 3:
            switch (super.pendingKey)
            {
                case 6:
                case 13:
                case 18:
                step = 0;
                view = 0;
                dialogType = 0;
                    break;
                }
            break;
        }
    }

    /**
     * 游戏结束画面
     */
    private void updateEnding()
    {
        // Reached only from a settled race, elite race or bet when score is at least 9999 or at
        // most 0. Confirm resets the record and starts again at the mode menu; newPlayer is left
        // as it is.
        switch (step)
        {
        case 0:
            setSoftCommands(okCommand, emptyCommand);
            step++;
        case 1:
            switch (super.pendingKey)
            {
                case 6:
                case 13:
                case 18:
                    player.reset();
                    selectModeMenu();
                    requestScreen(9);
                break;

                case 19:
                    return;
            }
            break;
         }
    }
    /**
     * Confirm flips soundOn and stays on the screen, so each press toggles it again; back rebuilds
     * the title list and returns there.
     */
    private void updateSoundSettings()
    {
        switch (step)
        {
        case 0:
            setSoftCommands(okCommand, backCommand);
            step++;
        case 1:
            switch (super.pendingKey)
            {
            case 6:
            case 13:
            case 18:
            // Only flips the flag. Music already playing goes on until the next playMusic or
            // stopMusic.
            soundOn = !soundOn;
            return;
                case 19:
                buildMenuItems();
                requestScreen(2);
                break;
            }
            break;
        }
    }

    /**
     *  帮助
     */
    private void updateHelp()
    {
        // Pages 0 to 3 are kept in view and clamped at both ends; any confirm or back code leaves
        // for the title menu.
        switch (step)
        {
            case 0:
                setSoftCommands(okCommand, backCommand);
                step++;
            case 1:
                switch (super.keyAction)
                {
                case 7:
                case 15:
                // Example: from page 3 the step goes to 4 and is clamped back to 3, so the last
                // page stays shown.
                view++;
                if (view > 3)
                {
                view = 3;
                return;
                }
                break;
                case 5:
                case 14:
                view--;
                if (view < 0)
                {
                view = 0;
                return;
                }
                break;
                default:
                switch (super.pendingKey)
                {
                case 6:
                case 13:
                case 18:
                case 19:
                buildMenuItems();
                requestScreen(2);
                break;
                }
                break;
                }
                break;
        }
    }
    /**
     *  关于
     */
    private void updateAbout() {
        // Same as updateHelp with two pages, 0 and 1.
        switch (step)
        {
        case 0:
            setSoftCommands(okCommand, backCommand);
            step++;
        case 1:
            switch (super.keyAction)
            {
            case 7:
            case 15:
            view++;
            if (view > 1)
            {
            view = 1;
            return;
            }
            break;
            case 5:
            case 14:
            view--;
            if (view < 0)
            {
            view = 0;
            return;
            }
            break;
            default:
            switch (super.pendingKey)
            {
            case 6:
            case 13:
            case 18:
            case 19:
                buildMenuItems();
                requestScreen(2);
                break;
            }
            break;
            }
            break;
        }
    }

    /**
     * 画面显示
     * @param g 图形句柄
     */
    private void drawCurrentScreen(Graphics g)
    {
        // Painting dispatches on the same screen field as updates, so while a request waits in
        // nextScreen the old screen keeps being painted. Only the race, training, kennel, bet
        // race, title and mode painters draw the dialogType box.
        switch (screen)
        {
            case 1:  //游戏图标
                drawLogoScreen(g);
                return;

            case 2: //游戏菜单
                drawTitleMenu(g);
                return;

            case 3:
                return;

            case 4: //游戏结束
                drawEndingMessage(g);
                return;

            case 5: //声音设置
                drawSettings(g);
                return;

            case 6:
                return;

            case 7: //帮助
                drawHelpText(g);
                return;

            case 8: //关于
                drawContactInfo(g);
                return;

            case 9: //模式菜单
                drawModeMenu(g);
                return;

            case 10: //下注
                drawBetPanel(g);
                return;

            case 11: //下注比赛
                drawBetRace(g);
                return;

            case 12: //选狗
                drawDogSelection(g);
                return;

            case 13: //狗舍
                drawKennel(g);
                return;

            case 14: //长途训练
                drawLongTraining(g);
                return;

            case 15: //短途训练
                drawShortTraining(g);
                return;

            case 16: //花样训练
                drawTrickTraining(g);
                return;

            case 17: //比赛
                drawRaceSix(g);
                return;

            case 18: //精英赛
                drawRaceEight(g);
                break;
        }
    }
    /**
     * 六条赛狗的比赛画面
     */
    private void drawRaceSix(Graphics g)
    {
        // view 0 is a blank screen, view 1 the start grid and view 2 the running race; drawDialog
        // runs after every view so the result box sits on top.
        switch (view)
        {
            case 0:
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 176, 184);
            break;

            case 1:
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 176, 184);
            // Anchor 36 is BOTTOM | LEFT, so this picture sits on the bottom edge at y 184; anchor
            // 20 used elsewhere is TOP | LEFT and 17 is TOP | HCENTER.
            g.drawImage(images[0], 0, 184, 36);
            g.drawImage(images[5], 10, 5, 20);
            g.drawImage(images[5], 10, 23, 20);
            g.drawImage(images[5], 10, 41, 20);
            g.drawImage(images[5], 10, 59, 20);
            g.drawImage(images[5], 10, 77, 20);
            g.drawImage(images[5], 10, 95, 20);
            // Lanes are 18 pixels apart, starting at y 5, so the marker sits 9 pixels above lane
            // selectedDog's dog.
            g.drawImage(images[8], 27, 18 * selectedDog - 4, 20);
            g.drawImage(images[7], 0, 0, 20);
            g.setColor(0);
            g.drawString("按5键开始", 88, 78, 17);

            break;

            case 2:
             {
                 g.setColor(0, 0, 0);
                 g.fillRect(0, 0, 176, 184);
                 // The race runs here, in the paint path, not in the update path. Each paint
                 // rolls, ranks and moves every dog one tick, while updateRace only polls
                 // results[0]. The race therefore advances only as fast as the canvas is painted.
                 g.drawImage(images[0], scrollOffset(0, 50, images[0].getWidth(), animStartTime), 184, 36);
                 // Two copies of the same picture, one phase apart, cover the width as they
                 // scroll; see scrollOffset.
                 g.drawImage(images[0], scrollOffset(176, 50, images[0].getWidth(), animStartTime), 184, 36);
                 // A fresh roll every paint, not accumulated; only this paint's order matters.
                 for (int i = 0; i < 6; i++) {
                     scores[i] = dogs[i].rollSpeed();
                }
                //按成绩从高到低排名
                for (int j = 0; j < 6; j++) {
                    int k = 0;
                    for (int i = 1; i < 6; i++) {
                        if (scores[i] > scores[k]) {
                            k = i;
                        }
                    }
                    ranks[k] = j + 1;
                    scores[k] = 0;
                }
                // Drawn only while elapsed / 50 is below its width. From start 0, scrollOffset
                // moves it one pixel left per 50 ms, e.g. 40 pixels after 2000 ms, so it has just
                // left the screen when the test fails.
                if((System.currentTimeMillis()-animStartTime)/50<images[7].getWidth())
                {
                    g.drawImage(images[7], scrollOffset(0, 50, images[7].getWidth(), animStartTime), 0, 20);
                }

                // Ends as the smallest distance in the field. The loop keeps the minimum of
                // distances[i] - distances[0], which is never above 0 because index 0 gives 0, and
                // the line after the loop adds distances[0] back.
                int base = 0;
                for (int i = 0; i < 6; i++) {
                    // Step length (2 - rank / 4) % 2 is 0 for ranks 1 to 3 and 1 for ranks 4 to 7:
                    // rank 2 gives 2 / 4 = 0 and 2 % 2 = 0; rank 5 gives 5 / 4 = 1 and 1 % 2 = 1.
                    // A dog reaching 201 stops, is placed on the next paint, and dogs placed in
                    // the same paint are numbered in index order.
                    if (distances[i] < 200 ||distances[i] == 200)
                        distances[i] += (2 - ranks[i] / 4) % 2;
                    else if (results[i] == 0)
                        results[i] = ++placedCount;

                    offsets[i] = distances[i] - distances[0];
                    if (offsets[i] < base)
                        base = offsets[i];
                    System.out.println("butterflyDis[" + i + "]=" + distances[i]);
                    System.out.println("paiming[" + i + "]" + results[i]);
                }

                base += distances[0];
                // The finish line uses the trailing dog's distance at the same two-thirds scale:
                // with that dog at 50, (200 - 50) / 3 * 2 = 100, drawn at x 110. For any distance
                // of 0 or more the value is at most 132, so the test passes.
                if ((200 - base) / 3 * 2 < 166)
                    g.drawImage(images[9], 10 + (200 - base) / 3 * 2, 25, 20);
                // Changes every 70 ms over three frames: 500 ms gives 7 % 3 = 1, so images[5] is
                // drawn.
                int frame = (int)((System.currentTimeMillis() - animStartTime) / 70)%3;

                for (int i = 0; i < 6; i++) {
                    // The subtraction turns each offset into distance minus the trailing dog's
                    // distance, then / 3 * 2 scales it in integer steps: 10 ahead gives 10 / 3 * 2
                    // = 6, so that dog is drawn 6 pixels right of the trailing dog, which sits at
                    // x 10.
                    offsets[i] -= base - distances[0];
                    offsets[i] = offsets[i] / 3 * 2;

                   // Placed dogs are frozen on images[4]; running ones cycle images[4] to
                   // images[6].
                   if (results[i] != 0)
                        g.drawImage(images[4], 10 + offsets[i], 5 + 18 * i, 20);
                    else
                        g.drawImage(images[4 + frame], 10 + offsets[i], 5 + 18 * i, 20);
                }

                // The marker follows dog 0, the player's lane, 9 pixels above it.
                g.drawImage(images[8], 27 + offsets[0], -4, 20);

                // Drawn again after the dogs so the sliding top picture covers them until it has
                // gone.
                if((System.currentTimeMillis()-animStartTime)/50<images[7].getWidth())
                {
                    g.drawImage(images[7], scrollOffset(0, 50, images[7].getWidth(), animStartTime), 0, 20);

                }
            }
             break;
        }
        drawDialog(g);
    }
    /**
     * 八条赛狗的精英赛画面
     */
    private void drawRaceEight(Graphics g)
    {
        // Same race logic as drawRaceSix for eight dogs in lanes 12 pixels apart; the start grid
        // also puts a panel behind the prompt.
        switch (view)
        {
            case 0:
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 176, 184);
            break;

            case 1:
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 176, 184);
            g.drawImage(images[0], 0, 184, 36);
            g.drawImage(images[5], 10, 5, 20);
            g.drawImage(images[5], 10, 17, 20);
            g.drawImage(images[5], 10, 29, 20);
            g.drawImage(images[5], 10, 41, 20);
            g.drawImage(images[5], 10, 53, 20);
            g.drawImage(images[5], 10, 65, 20);
            g.drawImage(images[5], 10, 77, 20);
            g.drawImage(images[5], 10, 89, 20);
            // The marker steps 12 pixels per lane, matching the eight-lane spacing.
            g.drawImage(images[8], 27, 12 * selectedDog - 4, 20);
            g.drawImage(images[7], 0, 0, 20);
            drawPanel(g, 47, 76, 82, 22, 0xA56901, 0xFFFD19);
            g.setColor(0);
            g.drawString("按5键开始", 88, 78, 17);

            break;

            case 2:
             {
                 g.setColor(0, 0, 0);
                 g.fillRect(0, 0, 176, 184);
                 g.drawImage(images[0], scrollOffset(0, 50, images[0].getWidth(), animStartTime), 184, 36);
                 g.drawImage(images[0], scrollOffset(176, 50, images[0].getWidth(), animStartTime), 184, 36);
                 if((System.currentTimeMillis()-animStartTime)/50<images[7].getWidth())
                 {
                     g.drawImage(images[7], scrollOffset(0, 50, images[7].getWidth(), animStartTime), 0, 20);
                 }
                 for (int i = 0; i < 8; i++) {
                     scores[i] = dogs[i].rollSpeed();
                }
                for (int j = 0; j < 8; j++) {
                    int k = 0;
                    for (int i = 1; i < 8; i++) {
                        if (scores[i] > scores[k]) {
                            k = i;
                        }
                    }
                    ranks[k] = j + 1;
                    scores[k] = 0;
                }

                int base = 0;
                for (int i = 0; i < 8; i++) {
                    // With eight dogs rank 8 also gets step 0: 8 / 4 = 2 and 2 % 2 = 0, the same
                    // as ranks 1 to 3.
                    if (distances[i] < 200 ||distances[i] == 200)
                        distances[i] += (2 - ranks[i] / 4) % 2;
                    else if (results[i] == 0)
                        results[i] = ++placedCount;

                    offsets[i] = distances[i] - distances[0];
                    if (offsets[i] < base)
                        base = offsets[i];
                    System.out.println("butterflyDis[" + i + "]=" + distances[i]);
                    System.out.println("paiming[" + i + "]" + results[i]);
                }

                base += distances[0];
                if ((200 - base) / 3 * 2 < 166)
                    g.drawImage(images[9], 10 + (200 - base) / 3 * 2, 25, 20);
                int frame = (int)((System.currentTimeMillis() - animStartTime) / 70)%3;

                for (int i = 0; i < 8; i++) {
                    offsets[i] -= base - distances[0];
                    offsets[i] = offsets[i] / 3 * 2;

                   if (results[i] != 0)
                        g.drawImage(images[4], 10 + offsets[i], 5 + 12 * i, 20);
                    else
                        g.drawImage(images[4 + frame], 10 + offsets[i], 5 + 12 * i, 20);
                }

                g.drawImage(images[8], 27 + offsets[0], -4, 20);
                if((System.currentTimeMillis()-animStartTime)/50<images[7].getWidth())
                {
                    g.drawImage(images[7], scrollOffset(0, 50, images[7].getWidth(), animStartTime), 0, 20);

                }
            }
             break;
        }
        drawDialog(g);
    }

    /**
     * 花样训练画面
     */
    private void drawTrickTraining(Graphics g)
    {
        // Only views 0 and 2 are drawn; updateTrickTraining sets view 2 on its first frame, so no
        // start grid appears.
        switch (view)
        {
            case 0:
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 176, 184);
            break;

            case 2:
            {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, 176, 184);
                g.drawImage(images[0], scrollOffset(0, 50, images[0].getWidth(), animStartTime), 184, 36);
                g.drawImage(images[0], scrollOffset(176, 50, images[0].getWidth(), animStartTime), 184, 36);
                // The roll and rank are computed but not used for movement; the lone dog always
                // moves 1 per paint.
                scores[0] = dogs[0].rollSpeed();
                ranks[0] = 1;
                scores[0] = 0;

                if (distances[0] < 200 ||distances[0] == 200)
                    distances[0] += 1;
                else if (results[0] == 0)
                    results[0] = ++placedCount;

                // Always 0, so the dog stays at x 10 and only the finish line and background move.
                offsets[0] = distances[0] - distances[0];
                System.out.println("paiming[" + 0 + "]=" + results[0]);
                System.out.println("butterflyDis[" + 0 + "]=" + distances[0]);

            // With one dog the lead is also the trailing distance, so the finish line math matches
            // the races: at 0 the line is at x 142, at 200 at x 10.
            int lead = distances[0];
            if ((200 - lead) / 3 * 2 < 166)
                g.drawImage(images[9], 10 + (200 - lead) / 3 * 2, 25, 20);

            int frame = (int)((System.currentTimeMillis() - animStartTime) / 70)%3;
            //上下跳动的偏移
            int bob = (int)((System.currentTimeMillis() - animStartTime) / 200);
            // bob % 19 runs 0 to 18, so |9 - bob % 19| falls from 9 to 0 and climbs back to 9;
            // 2000 ms gives bob 10 and an offset of 1, and a full cycle takes 19 * 200 = 3800 ms.
            bob = Math.abs(9-bob%19);
            // A placed dog is drawn at y 41 without the bob.
            if (results[0] != 0)
                g.drawImage(images[4], 10+offsets[0], 41, 20);
            else
                g.drawImage(images[4+frame], 10+offsets[0], 41+bob, 20);
            if((System.currentTimeMillis()-animStartTime)/50<images[7].getWidth())
            {
                g.drawImage(images[7], scrollOffset(0, 50, images[7].getWidth(), animStartTime), 0, 20);

            }
        }
        break;

        }
        drawDialog(g);
    }
    /**
     * 短途训练画面
     */
    private void drawShortTraining(Graphics g)
    {
        // Same as drawTrickTraining without the vertical bob; the dog stays on row y 41.
        switch (view)
        {
            case 0:
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 176, 184);
            break;

            case 2:
            {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, 176, 184);
                g.drawImage(images[0], scrollOffset(0, 50, images[0].getWidth(), animStartTime), 184, 36);
                g.drawImage(images[0], scrollOffset(176, 50, images[0].getWidth(), animStartTime), 184, 36);
                scores[0] = dogs[0].rollSpeed();
                ranks[0] = 1;
                scores[0] = 0;

                if (distances[0] < 200 ||distances[0] == 200)
                    distances[0] += 1;
                else if (results[0] == 0)
                    results[0] = ++placedCount;

                offsets[0] = distances[0] - distances[0];
                System.out.println("paiming[" + 0 + "]=" + results[0]);
                System.out.println("butterflyDis[" + 0 + "]=" + distances[0]);
            int lead = distances[0];
            if ((200 - lead) / 3 * 2 < 166)
                g.drawImage(images[9], 10 + (200 - lead) / 3 * 2, 25, 20);

            int frame = (int)((System.currentTimeMillis() - animStartTime) / 70)%3;

            if (results[0] != 0)
                g.drawImage(images[4], 10+offsets[0], 41, 20);
            else
                g.drawImage(images[4 + frame], 10+offsets[0], 41, 20);
            if((System.currentTimeMillis()-animStartTime)/50<images[7].getWidth())
            {
                g.drawImage(images[7], scrollOffset(0, 50, images[7].getWidth(), animStartTime), 0, 20);

            }
        }
        break;

        }
        drawDialog(g);
    }

    /**
     *  长途训练画面
     */
    private void drawLongTraining(Graphics g)
    {
        // The course is 500 long: the dog moves 1 per paint through 500 and is placed on the paint
        // after it reaches 501, the 502nd paint.
        switch (view)
        {
            case 0:
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 176, 184);
            break;

            case 2:
            {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, 176, 184);
                g.drawImage(images[0], scrollOffset(0, 50, images[0].getWidth(), animStartTime), 184, 36);
                g.drawImage(images[0], scrollOffset(176, 50, images[0].getWidth(), animStartTime), 184, 36);
                scores[0] = dogs[0].rollSpeed();
                ranks[0] = 1;
                scores[0] = 0;

                if (distances[0] >= 500 && distances[0] != 500)
                {
                    if (results[0] == 0)
                    results[0] = ++placedCount;
                }
                else
                distances[0] += 1;


                offsets[0] = distances[0] - distances[0];
                System.out.println("paiming[" + 0 + "]=" + results[0]);
                System.out.println("butterflyDis[" + 0 + "]=" + distances[0]);
            int lead = distances[0];
            // The finish line shows only once lead reaches 252: (500 - 252) / 3 * 2 = 164, below
            // 166, while 251 gives 249 / 3 * 2 = 166.
            if ((500 - lead) / 3 * 2 < 166)
                g.drawImage(images[9], 10 + (500 - lead) / 3 * 2, 25, 20);

            int frame = (int)((System.currentTimeMillis() - animStartTime) / 70)%3;

            if (results[0] != 0)
                g.drawImage(images[4], 10+offsets[0], 41, 20);
            else
                g.drawImage(images[4 + frame], 10+offsets[0], 41, 20);
            if((System.currentTimeMillis()-animStartTime)/50<images[7].getWidth())
            {
                g.drawImage(images[7], scrollOffset(0, 50, images[7].getWidth(), animStartTime), 0, 20);

            }
        }
        break;

        }
        drawDialog(g);
    }
/**
 * 狗舍画面
 */
    private void drawKennel(Graphics g)
    {
        // Pages follow view: 0 is the main menu on images[0], 1 the training list and 2 the rest
        // message, both on images[1]. Each page repeats the money header and the four saved stats.
        switch (view)
        {
            case 0:
                g.setColor(0);
                g.fillRect(0, 0, 176, 184);
                g.drawImage(images[0], 0, 18, 20);
                g.setColor(39372);
                g.fillRect(0, 0, 176, 18);
                g.setColor(0xF3C948);
                g.fillRect(0, 0, 176, 19);
                g.setColor(39372);
                g.fillRect(88, 1, 83, 17);
                g.setColor(0);
                drawOutlinedText(g, "总资产", 25, 1, 0, 0xFF3300, 20);
                drawOutlinedText(g, String.valueOf(player.score), 95, 0, 0, 0xFF3300, 20);
                drawOutlinedText(g, "爆发力", 10, 34, 0, 0xFF3300, 20);
                drawOutlinedText(g, "驯服度", 10, 52, 0, 0xFF3300, 20);
                drawOutlinedText(g, "健  康", 10, 70, 0, 0xFF3300, 20);
                drawOutlinedText(g, "耐  力", 10, 88, 0, 0xFF3300, 20);
                drawOutlinedText(g, String.valueOf(player.values[0]), 58, 35, 0, 0xFF3300, 20);
                drawOutlinedText(g, String.valueOf(player.values[1]), 58, 53, 0, 0xFF3300, 20);
                drawOutlinedText(g, String.valueOf(player.values[2]), 58, 71, 0, 0xFF3300, 20);
                drawOutlinedText(g, String.valueOf(player.values[3]), 58, 89, 0, 0xFF3300, 20);
                g.setColor(0xF3C948);
                // The lower panel starts just under the picture and runs to the bottom: with a
                // picture 100 tall it starts at y 118 with height 65, ending at 183.
                g.fillRect(0, images[0].getHeight() + 18, 176, 184 - images[0].getHeight() - 19);
                g.setColor(0xCFA010);
                g.drawRect(0, images[0].getHeight() + 18, 175, 184 - images[0].getHeight() - 21);
                drawOutlinedText(g, "你想让它做点什么?", 8, images[0].getHeight() + 20, 0, 0xFF3300, 20);
                drawOutlinedText(g, "训练", 15, images[0].getHeight() + 20 + 20, 0, 0xFF3300, 20);
                drawOutlinedText(g, "修养", 47, images[0].getHeight() + 20 + 20, 0, 0xFF3300, 20);
                drawOutlinedText(g, "比赛", 79, images[0].getHeight() + 20 + 20, 0, 0xFF3300, 20);
                // Uses the same values[4] test as the kennel's itemCount, so the fourth label
                // appears exactly when the cursor can reach it.
                if (player.values[4] >= 2) {
                    drawOutlinedText(g, "精英赛", 111, images[0].getHeight() + 20 + 20, 0, 0xFF3300, 20);
                }
                // The chosen label is drawn again over itself with a white centre, so it stands
                // out from the red labels.
                switch (cursor) {
                    case 0:
                        drawOutlinedText(g, "训练", 15, images[0].getHeight() + 20 + 20, 0, 0xffffff, 20);
                        break;

                    case 1:
                        drawOutlinedText(g, "修养", 47, images[0].getHeight() + 20 + 20, 0, 0xffffff, 20);
                        break;

                    case 2:
                        drawOutlinedText(g, "比赛", 79, images[0].getHeight() + 20 + 20, 0, 0xffffff, 20);
                        break;

                    case 3:
                        drawOutlinedText(g, "精英赛", 111, images[0].getHeight() + 20 + 20, 0, 0xffffff, 20);
                        break;
                }
            break;

            case 1:
                g.setColor(0);
                g.fillRect(0, 0, 176, 184);
                g.drawImage(images[1], 0, 18, 20);
                g.setColor(39372);
                g.fillRect(0, 0, 176, 18);

                g.setColor(0xF3C948);
                g.fillRect(0, 0, 176, 19);
                g.setColor(39372);
                g.fillRect(88, 1, 83, 17);
                g.setColor(0);
                drawOutlinedText(g, "总资产", 25, 1, 0, 0xFF3300, 20);
                drawOutlinedText(g, String.valueOf(player.score), 95, 0, 0, 0xFF3300, 20);
                drawOutlinedText(g, "爆发力", 10, 34, 0, 0xFF3300, 20);
                drawOutlinedText(g, "驯服度", 10, 52, 0, 0xFF3300, 20);
                drawOutlinedText(g, "健  康", 10, 70, 0, 0xFF3300, 20);
                drawOutlinedText(g, "耐  力", 10, 88, 0, 0xFF3300, 20);
                drawOutlinedText(g, String.valueOf(player.values[0]), 58, 35, 0, 0xFF3300, 20);
                drawOutlinedText(g, String.valueOf(player.values[1]), 58, 53, 0, 0xFF3300, 20);
                drawOutlinedText(g, String.valueOf(player.values[2]), 58, 71, 0, 0xFF3300, 20);
                drawOutlinedText(g, String.valueOf(player.values[3]), 58, 89, 0, 0xFF3300, 20);
                g.setColor(0xF3C948);
                g.fillRect(0, images[1].getHeight() + 18, 176, 184 - images[1].getHeight() - 19);
                g.setColor(0xCFA010);
                g.drawRect(0, images[1].getHeight() + 18, 175, 184 - images[1].getHeight() - 21);
                g.setColor(0);
                drawOutlinedText(g, "练练什么呢?", 8, images[1].getHeight() + 20, 0, 0xFF3300, 20);
                drawOutlinedText(g, "长途", 15, images[1].getHeight() + 20 + 20, 0, 0xFF3300, 20);
                drawOutlinedText(g, "短途", 47, images[1].getHeight() + 20 + 20, 0, 0xFF3300, 20);
                drawOutlinedText(g, "花样", 79, images[1].getHeight() + 20 + 20, 0, 0xFF3300, 20);
                g.setColor(0xffffff);
            switch (cursor) {
                case 0:
                        drawOutlinedText(g, "长途", 15, images[1].getHeight() + 20 + 20, 0, 0xffffff, 20);
                        break;

                case 1:
                        drawOutlinedText(g, "短途", 47, images[1].getHeight() + 20 + 20, 0, 0xffffff, 20);
                        break;

                case 2:
                        drawOutlinedText(g, "花样", 79, images[1].getHeight() + 20 + 20, 0, 0xffffff, 20);
                        break;
                }

            break;

            case 2:
                g.setColor(0);
                g.fillRect(0, 0, 176, 184);
                g.drawImage(images[1], 0, 18, 20);
                g.setColor(39372);
                g.fillRect(0, 0, 176, 18);
                g.setColor(0xF3C948);
                g.fillRect(0, 0, 176, 19);
                g.setColor(39372);
                g.fillRect(88, 1, 83, 17);
                g.setColor(0);
                drawOutlinedText(g, "总资产", 25, 1, 0, 0xFF3300, 20);
                drawOutlinedText(g, String.valueOf(player.score), 95, 0, 0, 0xFF3300, 20);
                drawOutlinedText(g, "爆发力", 10, 34, 0, 0xFF3300, 20);
                drawOutlinedText(g, "驯服度", 10, 52, 0, 0xFF3300, 20);
                drawOutlinedText(g, "健  康", 10, 70, 0, 0xFF3300, 20);
                drawOutlinedText(g, "耐  力", 10, 88, 0, 0xFF3300, 20);
                drawOutlinedText(g, String.valueOf(player.values[0]), 58, 35, 0, 0xFF3300, 20);
                drawOutlinedText(g, String.valueOf(player.values[1]), 58, 53, 0, 0xFF3300, 20);
                drawOutlinedText(g, String.valueOf(player.values[2]), 58, 71, 0, 0xFF3300, 20);
                drawOutlinedText(g, String.valueOf(player.values[3]), 58, 89, 0, 0xFF3300, 20);
                g.setColor(0xF3C948);
                g.fillRect(0, images[1].getHeight() + 18, 176, 184 - images[1].getHeight() - 19);
                g.setColor(0xCFA010);
                g.drawRect(0, images[1].getHeight() + 18, 175, 184 - images[1].getHeight() - 21);
                g.setColor(0);
                drawOutlinedText(g, "经过修养,您的狗狗", 18, images[1].getHeight() + 20, 0, 0xFF3300, 20);
                drawOutlinedText(g, "的属性有所提高", 40, images[1].getHeight() + 20 + 20, 0, 0xFF3300, 20);

                break;

        }
        drawDialog(g);
     }

/**
 * 选狗画面
 */
private void drawDogSelection(Graphics g)
    {
        // Only view 0 exists; the card shows selectedDog's three-character code, its number and
        // its four stats.
        switch (view)
        {
             case 0:
              g.setColor(0, 0, 0);
              g.fillRect(0, 0, 176, 184);
              g.drawImage(images[0], 0, 184, 36);
              g.drawImage(images[2], 0, 2, 20);
              g.drawImage(images[1], 9, 13, 20);
              g.setColor(0, 0, 0);
              drawOutlinedText(g, "爆发力:", 50, 12, 0, 0xFF3300, 20);
              drawOutlinedText(g, "驯服度:", 50, 33, 0, 0xFF3300, 20);
              drawOutlinedText(g, "健     康:", 50, 55, 0, 0xFF3300, 20);
              drawOutlinedText(g, "耐     力:", 50, 76, 0, 0xFF3300, 20);
              g.setColor(0);
              // drawChars draws the first three chars of code, so each code must hold at least
              // three.
              g.drawChars(dogs[selectedDog].code, 0, 3, 11, 45, 20);
              g.drawString(String.valueOf(dogs[selectedDog].number) + "号", 12, 59, 20);
              drawOutlinedText(g, String.valueOf(dogs[selectedDog].strength), 115, 12, 0, 0xFF3300, 20);
              drawOutlinedText(g, String.valueOf(dogs[selectedDog].obedience), 115, 33, 0, 0xFF3300, 20);
              drawOutlinedText(g, String.valueOf(dogs[selectedDog].health), 115, 55, 0, 0xFF3300, 20);
              drawOutlinedText(g, String.valueOf(dogs[selectedDog].stamina), 115, 76, 0, 0xFF3300, 20);
              g.setColor(0xF3C948);
              // The message box sits directly under the header picture in slot 2, whatever its
              // height.
              g.fillRoundRect(3, 2 + images[2].getHeight(), 170, 31, 8, 5);
              g.setColor(0xCFA010);
              g.drawRoundRect(3, 2 + images[2].getHeight(), 170, 31, 8, 5);
              g.setColor(0);
              g.drawString("选一个喜欢的狗狗作", 10, 2 + images[2].getHeight(), 20);
              g.drawString("为你要培养的对象吧！", 10, 2 + images[2].getHeight() + 13 + 1, 20);
              break;
         }

     }
/**
 * 下注比赛画面
 */
    private void drawBetRace(Graphics g)
    {
        // Matches drawRaceSix, except that the start grid puts a panel behind the prompt and the
        // running marker follows the chosen lane.
        switch (view)
        {
            case 0:
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 176, 184);
            break;

            case 1:
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 176, 184);
            g.drawImage(images[0], 0, 184, 36);
            g.drawImage(images[5], 10, 5, 20);
            g.drawImage(images[5], 10, 23, 20);
            g.drawImage(images[5], 10, 41, 20);
            g.drawImage(images[5], 10, 59, 20);
            g.drawImage(images[5], 10, 77, 20);
            g.drawImage(images[5], 10, 95, 20);
            g.drawImage(images[8], 27, 18 * selectedDog - 4, 20);
            g.drawImage(images[7], 0, 0, 20);
            drawPanel(g, 47, 76, 82, 22, 0xA56901, 0xFFFD19);
            g.setColor(0);
            g.drawString("按5键开始", 88, 78, 17);

            break;

            case 2:
             {
                 g.setColor(0, 0, 0);
                 g.fillRect(0, 0, 176, 184);
                 g.drawImage(images[0], scrollOffset(0, 50, images[0].getWidth(), animStartTime), 184, 36);
                 g.drawImage(images[0], scrollOffset(176, 50, images[0].getWidth(), animStartTime), 184, 36);
                 for (int i = 0; i < 6; i++) {
                     scores[i] = dogs[i].rollSpeed();
                }
                for (int j = 0; j < 6; j++) {
                    int k = 0;
                    for (int i = 1; i < 6; i++) {
                        if (scores[i] > scores[k]) {
                            k = i;
                        }
                    }
                    ranks[k] = j + 1;
                    scores[k] = 0;
                }

                int base = 0;
                for (int i = 0; i < 6; i++) {
                    if (distances[i] < 200 ||distances[i] == 200)
                        distances[i] += (2 - ranks[i] / 4) % 2;
                    else if (results[i] == 0)
                        results[i] = ++placedCount;

                    offsets[i] = distances[i] - distances[0];
                    if (offsets[i] < base)
                        base = offsets[i];
                    System.out.println("butterflyDis[" + i + "]=" + distances[i]);
                    System.out.println("paiming[" + i + "]" + results[i]);
                }

                base += distances[0];
                if ((200 - base) / 3 * 2 < 166)
                    g.drawImage(images[9], 10 + (200 - base) / 3 * 2, 25, 20);
                int frame = (int)((System.currentTimeMillis() - animStartTime) / 70)%3;

                for (int i = 0; i < 6; i++) {
                    offsets[i] -= base - distances[0];
                    offsets[i] = offsets[i] / 3 * 2;

                   if (results[i] != 0)
                        g.drawImage(images[4], 10 + offsets[i], 5 + 18 * i, 20);
                    else
                        g.drawImage(images[4 + frame], 10 + offsets[i], 5 + 18 * i, 20);
                }

                // The marker follows the chosen dog: lane selectedDog, 9 pixels above its row.
                g.drawImage(images[8], 27 + offsets[selectedDog], 18 * selectedDog - 4, 20);

                if((System.currentTimeMillis()-animStartTime)/50<images[7].getWidth())
                {
                    g.drawImage(images[7], scrollOffset(0, 50, images[7].getWidth(), animStartTime), 0, 20);

                }
            }
             break;
        }
        drawDialog(g);
    }
    /**
     * 下注画面
     */
    private void drawBetPanel(Graphics g)
    {
        // Only view 0: the card of the chosen dog plus the score and current stake; this painter
        // draws no dialog.
        switch (view)
        {
            case 0:
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 176, 184);
            g.drawImage(images[0], 0, 184, 36);
            g.drawImage(images[2], 0, 2, 20);
            g.drawImage(images[1], 9, 13, 20);
            g.setColor(0, 0, 0);
            drawOutlinedText(g, "爆发力:", 50, 12, 0, 0xFF3300, 20);
            drawOutlinedText(g, "驯服度:", 50, 33, 0, 0xFF3300, 20);
            drawOutlinedText(g, "健     康:", 50, 55, 0, 0xFF3300, 20);
            drawOutlinedText(g, "耐     力:", 50, 76, 0, 0xFF3300, 20);
            g.setColor(0xCFA010);
            g.drawRect(2, 2 + images[2].getHeight(), 171, 20);
            g.drawRect(2, 2 + images[2].getHeight() + 22, 171, 20);
            g.setColor(0xF3C948);
            g.fillRect(3, 2 + images[2].getHeight() + 1, 76, 19);
            g.fillRect(3, 2 + images[2].getHeight() + 1 + 22, 76, 19);
            g.drawRect(3, 2 + images[2].getHeight() + 1, 169, 18);
            g.drawRect(3, 2 + images[2].getHeight() + 1 + 22, 169, 18);
            drawOutlinedText(g, "总 资 产:", 10, 2 + images[2].getHeight() + 2, 0, 0xFF3300, 20);
            drawOutlinedText(g, "投注资金:", 10, 2 + images[2].getHeight() + 21 + 2, 0, 0xFF3300, 20);
            g.setColor(0);
            g.drawChars(dogs[selectedDog].code, 0, 3, 11, 45, 20);
            g.drawString(String.valueOf(dogs[selectedDog].number) + "号", 12, 59, 20);
            drawOutlinedText(g, String.valueOf(player.score), 90, 2 + images[2].getHeight() + 1, 0, 0xFF3300, 20);
            // Shows the stake for the current level, e.g. level 2 shows 150.
            drawOutlinedText(g, String.valueOf((betLevel + 1) * 50), 90, 2 + images[2].getHeight() + 21 + 2, 0, 0xFF3300, 20);
            drawOutlinedText(g, String.valueOf(dogs[selectedDog].strength), 115, 12, 0, 0xFF3300, 20);
            drawOutlinedText(g, String.valueOf(dogs[selectedDog].obedience), 115, 33, 0, 0xFF3300, 20);
            drawOutlinedText(g, String.valueOf(dogs[selectedDog].health), 115, 55, 0, 0xFF3300, 20);
            drawOutlinedText(g, String.valueOf(dogs[selectedDog].stamina), 115, 76, 0, 0xFF3300, 20);
            break;
        }
    }
    /**
     * 启动画面
     */
    private void drawLogoScreen(Graphics g)
    {
        Image image;
        // Views 0 to 2 pick the three splash pictures; any other value draws nothing.
        switch (view)
        {
            case 0:
            image = images[0];
            break;
            case 1:
            image = images[1];
            break;
            case 2:
            image = images[2];
            break;
            default:
            return;
        }
        g.drawImage(image, 0, 0, 20);
    }
    /**
     * 标题菜单，最多显示五项
     */
    private void drawTitleMenu(Graphics g)
    {
        switch (view)
        {
            case 0:
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 176, 184);
            g.drawImage(images[0], 0, 0, 20);
            g.drawImage(images[1], (176 - images[1].getWidth()) / 2, 68, 20);
            g.drawImage(images[3], 0, 0, 20);
            
            // Up to five entries are listed from the top. With more, a five-row window is shown
            // starting at cursor - 4 when that is positive, else at 0: six entries with cursor 5
            // show entries 1 to 5.
            if(5>=itemCount)
            {
                for (int i = 0; i < itemCount; i++)
                    drawOutlinedText(g, menuItems[i], 65, 76 + i * 15, 0x440000, 0xFF4400, 20);
            }
            else
            {
                for (int i = 0; i < 5; i++)
                    drawOutlinedText(g, menuItems[cursor+1-5 <0 ? i : cursor+1-5 +i], 65, 76 + i * 15, 0x440000, 0xFF4400, 20);
            }
            int index;
            // The pointer row follows cursor until it reaches row 4, then stays there while the
            // window scrolls.
            if ((5 >= itemCount) || (cursor < 4 ) )
                index = cursor;
           else
                index = 4;
            g.drawImage(images[2], 47, 76 + index * 16, 20);
            break;
        }
        drawDialog(g);
    }

    /**
     * 背景滚动位置
     */
    private static int scrollOffset(int start, int speed, int width, long startTime)
    {
        // Position of a strip width wide moving left one pixel every speed ms and wrapping over
        // 176 + width; start shifts the phase. Adding 2 * width + 176 keeps % working on a
        // positive number. With width 176 after 1000 ms at speed 50 (20 steps), start 0 gives (528
        // - 20) % 352 - 176 = -20 and start 176 gives (704 - 20) % 352 - 176 = 156, so the two
        // copies touch.
        return (((start + (width << 1)) + 176) - (int)((System.currentTimeMillis() - startTime) / speed) % (176 + width)) % (176 + width) - width;
    }
    /**
     * 模式菜单
     */
    private void drawModeMenu(Graphics g)
    {
        switch (view)
        {
        case 0:
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 176, 184);
            g.drawImage(images[0], 0, 0, 20);
            g.drawImage(images[1], (176 - images[1].getWidth()) / 2, 68, 20);
            g.drawImage(images[3], 0, 0, 20);
            // Lists every entry with no window, which suits the two-entry list selectModeMenu
            // sets.
            for (int i = 0; i < itemCount; i++)
                drawOutlinedText(g, menuItems[i], 65, 76 + i * 15, 0x440000, 0xFF4400, 20);

            g.drawImage(images[2], 47, 76 + cursor * 16, 20);

            break;
        }
        drawDialog(g);
    }
    /**
     * 游戏结束画面
     */
    private void drawEndingMessage(Graphics g)
    {
        switch (view)
        {
            case 0:
            g.setColor(0);
            g.fillRect(0, 0, 176, 184);
            drawPanel(g, 5, 5, 166, 174, 0xA56901, 0);
            // Three cases by score: 0 or less shows the loss text, 9999 or more the win text, and
            // anything between draws only the empty panel.
            if(player.score <= 0 )
            {

            drawOutlinedText(g, "唉!你的资产没了呢!", 88, 77, 0x440000, 0xFFFD19, 17);
            drawOutlinedText(g, "  重新开始你的", 88, 77+15, 0x440000, 0xFFFD19, 17);
            drawOutlinedText(g, "   养狗生涯吧!", 88, 77+30, 0x440000, 0xFFFD19, 17);
            }
           else if (player.score < 9999)
            break;
           else
            {
            drawOutlinedText(g, "经过努力，您的养狗场", 88, 40, 0x440000, 0xFFFD19, 17);
            drawOutlinedText(g, "终于变成世界第一了！", 88, 55, 0x440000, 0xFFFD19, 17);
            drawOutlinedText(g, "在这过程中，回想您经", 88, 70, 0x440000, 0xFFFD19, 17);
            drawOutlinedText(g, "历的点点滴滴，是否觉", 88, 85, 0x440000, 0xFFFD19, 17);
            drawOutlinedText(g, "得人生也是如此呢？只", 88, 100, 0x440000, 0xFFFD19, 17);
            drawOutlinedText(g, "有不断增强自己各方面", 88, 115, 0x440000, 0xFFFD19, 17);
            drawOutlinedText(g, "的能力，才能达到成功", 88, 130, 0x440000, 0xFFFD19, 17);
            drawOutlinedText(g, "的彼岸！", 88, 145, 0x440000, 0xFFFD19, 17);
            }
            break;
        }
    }
    /**
     * 设置画面
     */
    private void drawSettings(Graphics g)
    {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 176, 184);
        drawPanel(g, 0, 0, 176, 184, 0, 0xffffff);
        g.setColor(0xffffff);
        // Shows the current soundOn value; updateSoundSettings' toggle is this screen's only
        // control.
        String s = soundOn ? "开启" : "关闭";
        g.drawString("设置", 88, 10, 17);
        g.drawString("声音状态:" + s, 88, 40, 17);
    }

    private void drawHelpText(Graphics g)
    {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 176, 184);
        drawPanel(g, 0, 0, 176, 184, 0, 0xffffff);
        g.setColor(0xffffff);
        // Pages 0 to 3 match updateHelp's clamp; arrows mark the directions that still move: right
        // on pages 0 to 2, left on pages 1 to 3.
        switch (view)
        {
            case 0:
            g.drawString("游戏简介：", 5, 10, 20);
            // Continuation lines are indented by the width of two characters measured with font,
            // the same font draw sets.
            g.drawString("主角向高利贷借了", 5 + font.stringWidth("游戏"), 10 +  (font.getHeight() + 2), 20);
            g.drawString("一大笔钱来赛狗，", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 2, 20);
            g.drawString("他最终要用这一笔", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 3, 20);
            g.drawString("借来的钱让主角成。", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 4, 20);
            g.drawString("为称霸赛狗业的福", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 5, 20);
            g.drawString("旺犬神。", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 6, 20);
            // A horizontal arrow with a vertical span of 8 draws a right-pointing triangle five
            // pixels wide near the bottom edge.
            drawArrow(g, 138, 169, 138, 177, true, true);
            break;

        case 1:
            g.drawString("游戏规则：", 5 + font.stringWidth("游戏"), 10, 20);
            g.drawString("在即刻比赛模式中", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 1, 20);
            g.drawString("通过下注积攒资金", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 2, 20);
            g.drawString("，资金达到一定程", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 3, 20);
            g.drawString("度后可以购买自己", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 4, 20);
            g.drawString("的赛狗，并通过不", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 5, 20);
            g.drawString("断养成、不断参加", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 6, 20);
            g.drawString("各种比赛来赢取更", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 7, 20);
            drawArrow(g, 38, 169, 38, 177, true, false);
            drawArrow(g, 138, 169, 138, 177, true, true);
            break;

        case  2:
            g.drawString("多的奖金。", 5 + font.stringWidth("游戏"), 10, 20);
            g.drawString("游戏类型：", 5, 10 + (font.getHeight() + 2) * 1, 20);
            g.drawString("养成", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 2, 20);
            g.drawString("操作方法：", 5, 10 + (font.getHeight() + 2) * 3, 20);
            g.drawString("方向键或者数字2、", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 4, 20);
            g.drawString("4、6、8键分别是", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 5, 20);
            g.drawString("上、左、右、下移", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 6, 20);
            g.drawString("5键为确认键，右", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 7, 20);
            drawArrow(g, 38, 169, 38, 177, true, false);
            drawArrow(g, 138, 169, 138, 177, true, true);
            break;

        case 3:
            g.drawString("键为取消键", 5 + font.stringWidth("游戏"), 10, 20);
            drawArrow(g, 38, 169, 38, 177, true, false);
            break;


        }
    }
    /**
     * 关于画面
     */
    private void drawContactInfo(Graphics g)
    {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 176, 184);
        drawPanel(g, 0, 0, 176, 184, 0, 0xffffff);
        g.setColor(0xffffff);
        // Two pages, matching updateAbout's clamp: page 0 has only the right arrow and page 1 only
        // the left.
        switch (view)
        {
            case 0:
            g.drawString("示例互动娱乐", 5, 10, 20);
            g.drawString("有限公司", 5 + font.stringWidth("示例互动"), 10 + (font.getHeight() + 2) * 1, 20);
            g.drawString("客服电话:", 5, 10 + (font.getHeight() + 2) * 2, 20);
            g.drawString("0000-00000000", 5 + font.stringWidth("客服"), 10 + (font.getHeight() + 2) * 3, 20);
            g.drawString("/0000/0000", 5 + font.stringWidth("客服"), 10 + (font.getHeight() + 2) * 4, 20);
            g.drawString("000-000-0000", 5 + font.stringWidth("客服"), 10 + (font.getHeight() + 2) * 5, 20);
            g.drawString("客服邮箱:", 5, 10 + (font.getHeight() + 2) * 6, 20);
            g.drawString("FAQ@MAIL.EXAMPLE", 5 + font.stringWidth("公司"), 10 + (font.getHeight() + 2) * 7, 20);

            drawArrow(g, 138, 169, 138, 177, true, true);
            break;

        case 1:
            g.drawString("游戏开发商:", 5, 10, 20);
            g.drawString("示例软件开发有限", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 1, 20);
            g.drawString("公司 示例市", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 2, 20);
            g.drawString("www.developer.example", 5 + font.stringWidth("游戏"), 10 + (font.getHeight() + 2) * 3, 20);
            drawArrow(g, 38, 169, 38, 177, true, false);
            break;
        }
    }
    /**
     * 恢复音乐
     */
    public final void resumeMusic()
    {
        // playMusic clears musicPlaying and sets it again only if soundOn, so with sound now off
        // this leaves music stopped and the flag false.
        if (musicPlaying)  {
            playMusic(0);
        }
    }

    /**
     * 暂停音乐
     */
    public static void pauseMusic()
    {
        // Stops without clearing musicPlaying, so a later resumeMusic or showNotify starts the
        // track again; stopMusic differs by clearing it.
        if (musicPlaying) {
            soundPlayer.stop();
        }
    }

    /**
     * Same test and action as resumeMusic.
     */
    public final void showNotify()
    {
        if (musicPlaying) {
            playMusic(0);
        }
    }

    /**
     * Same as pauseMusic: stops the player and keeps the flag for a later restart.
     */
    public final void hideNotify()
    {
        if (musicPlaying) {
            soundPlayer.stop();
        }
    }
    /**
     * Runs once before the loop and once per loop pass, before the frame clock is read.
     */
    private void updateSystem()
    {
        waitForPaint();
    }
    /**
     *请求切换画面，由主循环加载图片并进入
     *@param nextID
     */
    private void requestScreen(int nextID)
    {
        // Only records the request; init loads the images and calls enterScreen at the top of the
        // next pass.
        nextScreen = nextID;
    }
    /**
     * Sets both fields so init sees nothing pending, returns step and view to 0 so each screen
     * starts at its setup step, and calls clearQueue on every entry; dialogType is left alone.
     */
    private void enterScreen(int screenID)
    {
        nextScreen = screenID;
        screen = screenID;
        step = 0;
        view = 0;
        clearQueue();
    }
      /**
     * 显示执行
     * @param g 图形句柄
     */
    public final void draw(Graphics g)
    {
        // Clips to width 176 and the canvas height, then sets font before any painter runs.
        g.setClip(0, 0, 176, this.getHeight());
        g.setFont(font);
        drawCurrentScreen(g);
    }
    /**
        * 字体阴影描边
     * @param g 图形句柄
     * @param s  字符句柄
     * @param x,y 起始位置
     * @param color1,color2 两种颜色
     */
   private static void drawOutlinedText(Graphics g, String s, int x, int y, int color1, int color2, int alignment)
    {
      // Drawn four times in color1 at one-pixel offsets left, right, up and down, then once in
      // color2 on top, giving an outline one pixel wide.
      g.setColor(color1);
      g.drawString(s, x + 1, y, alignment);
      g.drawString(s, x - 1, y, alignment);
      g.drawString(s, x, y + 1, alignment);
      g.drawString(s, x, y - 1, alignment);
      g.setColor(color2);
      g.drawString(s, x, y, alignment);
    }
/**
     * 置退出标志
     */
    private static void quitFlagSet()
    {
        // Static, so the flag belongs to the class rather than this canvas; init tests it at the
        // end of each pass.
        quitRequested = true;
    }
 /**
     * 被init()调用
     */
   private static void destroyGamelet()
    {
        // Calls quit on the static host set by the constructor.
        gamelet.quit();
    }
     /**
     *显示对话框信息
     * @param g,图形句柄
     */
    private void drawDialog(Graphics g)
    {
        // Small one-line bars at y 140 hold the quit question and the money messages (1, 3, 9,
        // 10); the larger 110 by 80 box holds results and training messages (2, 4 to 8).
        switch (dialogType)
        {
        case 0:
            return;

        case 1:
            drawPanel(g, 18, 180 - 40, 140, 22, 0xA56901, 0xFFFD19); //对话框界面
            g.setColor(0);
            g.drawString("你真的要离开我？", 88, 142, 17);
            break;

        case 2:
            drawPanel(g, 33, 47, 110, 80, 0xA56901, 0xFFFD19); //对话框界面
            g.setColor(0);
            // Bet results read the chosen dog's place, while dialogs 7 and 8 read results[0].
            if (results[selectedDog] == 1)
            {
                g.drawImage(images[10], (176 - images[10].getWidth()) / 2, 52, 20);
                drawOutlinedText(g, "恭喜你呢，得", 88, 77+10, 0, 0xFFFD19, 17);
                drawOutlinedText(g, "到第一", 88, 77+26, 0, 0xFFFD19, 17);
            }
            else if (results[selectedDog] == 2)
            {
                  // The second-place picture is centred using images[10]'s width, so both pictures
                  // share a left edge.
                  g.drawImage(images[11], (176 - images[10].getWidth()) / 2, 52, 20);
                drawOutlinedText(g, "还不错呀，得", 88, 77, 0, 0xFFFD19, 17);
                drawOutlinedText(g, "了第二", 88, 77+26, 0, 0xFFFD19, 17);
            }
            else
            {
                drawOutlinedText(g, "哎呀!没得前", 88, 77-8, 0, 0xFFFD19, 17);
                drawOutlinedText(g, "两名呢!", 88, 77+7, 0, 0xFFFD19, 17);
            }
            break;

        case 3:
            drawPanel(g, 18, 180 - 40, 140, 22, 0xA56901, 0xFFFD19); //对话框界面
            g.setColor(0);
            g.drawString("你的资产不足呦！", 88, 142, 17);

            break;

        case 4:
            drawPanel(g, 33, 47, 110, 80, 0xA56901, 0xFFFD19); //对话框界面
            g.setColor(0);
            drawOutlinedText(g, "经过长途训练,", 88, 77-23, 0, 0xFFFD19, 17);
            drawOutlinedText(g, "您的狗狗耐力", 88, 77-8, 0, 0xFFFD19, 17);
            drawOutlinedText(g, "有所提高", 88, 77+7, 0, 0xFFFD19, 17);
            break;

        case 5:
            drawPanel(g, 33, 47, 110, 80, 0xA56901, 0xFFFD19); //对话框界面
            g.setColor(0);
            drawOutlinedText(g, "经过短途训练,", 88, 77-23, 0, 0xFFFD19, 17);
            drawOutlinedText(g, "您的狗狗爆发", 88, 77-8, 0, 0xFFFD19, 17);
            drawOutlinedText(g, "力有所提高", 88, 77+7, 0, 0xFFFD19, 17);
            break;
        case 6:
             drawPanel(g, 33, 47, 110, 80, 0xA56901, 0xFFFD19); //对话框界面
             g.setColor(0);
             drawOutlinedText(g, "经过花样训练,", 88, 77-23, 0, 0xFFFD19, 17);
             drawOutlinedText(g, "您的狗狗爆发", 88, 77-8, 0, 0xFFFD19, 17);
             drawOutlinedText(g, "力、耐力都有", 88, 77+7, 0, 0xFFFD19, 17);
             drawOutlinedText(g, "所提高", 88, 77+22, 0, 0xFFFD19, 17);
            break;
        case 7:
                drawPanel(g, 33, 47, 110, 80, 0xA56901, 0xFFFD19); //对话框界面
                g.setColor(0);
                if (results[0] == 1)
                {
                    g.drawImage(images[10], (176 - images[10].getWidth()) / 2, 52, 20);
                    drawOutlinedText(g, "恭喜你呢，得", 88, 77+10, 0, 0xFFFD19, 17);
                    drawOutlinedText(g, "到第一", 88, 77+26, 0, 0xFFFD19, 17);
                    break;
                }
                else if (results[0] == 2)
                {
                      g.drawImage(images[11], (176 - images[10].getWidth()) / 2, 52, 20);
                    drawOutlinedText(g, "还不错呀，得", 88, 77, 0, 0xFFFD19, 17);
                    drawOutlinedText(g, "了第二", 88, 77+26, 0, 0xFFFD19, 17);
                    break;
                }
                else
                {
                drawOutlinedText(g, "哎呀!没得前", 88, 77-8, 0, 0xFFFD19, 17);
                drawOutlinedText(g, "两名呢!", 88, 77+7, 0, 0xFFFD19, 17);
                break;
                 }

      case 8:
                drawPanel(g, 33, 47, 110, 80, 0xA56901, 0xFFFD19); //对话框界面
                g.setColor(0);
                if (results[0] == 1)
                {
                    g.drawImage(images[10], (176 - images[10].getWidth()) / 2, 52, 20);
                    drawOutlinedText(g, "恭喜你呢，得", 88, 77+10, 0, 0xFFFD19, 17);
                    drawOutlinedText(g, "到第一", 88, 77+26, 0, 0xFFFD19, 17);
                    break;
                }
                else if (results[0] == 2)
                {
                      g.drawImage(images[11], (176 - images[10].getWidth()) / 2, 52, 20);
                    drawOutlinedText(g, "还不错呀，得", 88, 77, 0, 0xFFFD19, 17);
                    drawOutlinedText(g, "了第二", 88, 77+26, 0, 0xFFFD19, 17);
                    break;
                }
                else
                {
                drawOutlinedText(g, "哎呀!没得前", 88, 77-8, 0, 0xFFFD19, 17);
                drawOutlinedText(g, "两名呢!", 88, 77+7, 0, 0xFFFD19, 17);
                break;
                 }

                case 9:
                drawPanel(g, 18, 180 - 40, 140, 22, 0xA56901, 0xFFFD19); //对话框界面
                g.setColor(0);
                g.drawString("资金不够比赛呢!", 88, 142, 17);

                break;
                case 10:
                drawPanel(g, 18, 180 - 40, 140, 22, 0xA56901, 0xFFFD19); //对话框界面
                g.setColor(0);
                g.drawString("资金不足呢!", 88, 142, 17);

                break;

        }
    }

    /**
     * 带圆角装饰的面板
     */
    private static void drawPanel(Graphics g, int x, int y, int width, int height, int fillColor, int lineColor)
    {
        // Fills the rectangle and draws a border inset by one pixel, then draws a 5 by 5 outline
        // in the fill colour at each corner (drawRect with size 4 spans 5 pixels), covering the
        // border's corners, and finally short strokes in the line colour that round each corner.
        g.setColor(fillColor);
        g.fillRect(x, y, width, height);
        g.setColor(lineColor);
        g.drawRect(x + 1, y + 1, width - 3, height - 3);
        g.setColor(fillColor);
        g.drawRect(x, y, 4, 4);
        g.drawRect((x + width) - 5, y, 4, 4);
        g.drawRect(x, (y + height) - 5, 4, 4);
        g.drawRect((x + width) - 5, (y + height) - 5, 4, 4);
        g.setColor(lineColor);
        g.fillRect(x + 3, y + 2, 3, 1);
        g.fillRect(x + 2, y + 3, 1, 3);
        g.fillRect((x + width) - 6, y + 2, 3, 1);
        g.fillRect((x + width) - 3, y + 3, 1, 3);
        g.fillRect(x + 3, (y + height) - 3, 3, 1);
        g.fillRect(x + 2, (y + height) - 6, 1, 3);
        g.fillRect((x + width) - 6, (y + height) - 3, 3, 1);
        g.fillRect((x + width) - 3, (y + height) - 6, 1, 3);
    }
    /**
     * 逐线绘制三角箭头
     * @param g 图形句柄
     */
    private static void drawArrow(Graphics g, int x1, int y1, int x2, int y2, boolean horizontal, boolean forward)
    {
            // Draws a filled triangle one line at a time. In horizontal mode each vertical line
            // moves one pixel sideways while both ends close in by one pixel, until y1 meets y2;
            // e.g. 169 to 177 gives lines of 9, 7, 5, 3 and 1 pixels. The ends close by two per
            // pass, so y2 - y1 (or x2 - x1 in the other mode) must be even and not negative, or
            // the loop never stops.
            if(horizontal)
            {
                if(forward)
                {
                    for(; y1 != y2; y2--)
                    {
                        g.drawLine(x1 - 1, y1, x2 - 1, y2);
                        x1++;
                        x2++;
                        y1++;
                    }

                    g.drawLine(x1 - 1, y1, x2 - 1, y2);
                } else
                {
                    for(; y1 != y2; y2--)
                    {
                        g.drawLine(x1 + 1, y1, x2 + 1, y2);
                        x1--;
                        x2--;
                        y1++;
                    }

                    g.drawLine(x1 + 1, y1, x2 + 1, y2);
                }
            } else
            if(forward)
            {
                for(; x1 != x2; y2++)
                {
                    g.drawLine(x1, y1 - 1, x2, y2 - 1);
                    x1++;
                    x2--;
                    y1++;
                }

                g.drawLine(x1, y1 - 1, x2, y2 - 1);
            } else
            {
                for(; x1 != x2; y2--)
                {
                    g.drawLine(x1, y1 + 1, x2, y2 + 1);
                    x1++;
                    x2--;
                    y1--;
                }

                g.drawLine(x1, y1 + 1, x2, y2 + 1);
            }
    }
    /**
     *根据训练内容对狗狗属性增相应数值
     */
    private void applyTraining(int kind)
    {
        // Kinds: 1 long, 2 short, 3 rest, 4 trick, 5 race, 6 elite race; any other value returns
        // without saving. Ranges kept: strength and stamina at most 160, obedience at most 30,
        // health at least 0 and at most 100, the upper health cap applied only by rest.
        switch (kind)
        {
        case 1: //长途
            // Health below 70 first costs 1 obedience, floored at 0, before the +1 below:
            // obedience 10 with health 60 ends at 10, with health 80 at 11.
            if (player.values[2] < 70)
            {
                player.values[1] = player.values[1] - 1;
                if (player.values[1] < 0)
                    player.values[1] = 0;
            }
            // Long training: stamina +2 and health -2; e.g. stamina 159 becomes 161 and is capped
            // to 160.
            player.values[3] += 2;
            player.values[2] -= 2;
            player.values[1] += 1;
            if (player.values[3] > 160)
                player.values[3] = 160;
            if (player.values[2] < 0)
                player.values[2] = 0;
            if (player.values[1] > 30)
                player.values[1] = 30;
            break;

        case 2:  //短途
            if (player.values[2] < 70)
            {
                player.values[1] = player.values[1] - 1;
                if (player.values[1] < 0)
                    player.values[1] = 0;
            }
            player.values[0] += 2;
            player.values[2] -= 2;
            player.values[1] += 1;
            if (player.values[0] > 160)
                player.values[0] = 160;
            if (player.values[2] < 0)
                player.values[2] = 0;
            if (player.values[1] > 30)
                player.values[1] = 30;
            break;

        case 3:  //修养
            // Rest has no health test and only raises obedience and health.
            player.values[1] += 1;
            if (player.values[1] > 30)
                player.values[1] = 30;
            player.values[2] += 1;
            if (player.values[2] > 100)
                player.values[2] = 100;
            break;

        case 4: //花样
            if (player.values[2] < 70)
            {
                player.values[1] = player.values[1] - 1;
                if (player.values[1] < 0)
                    player.values[1] = 0;
            }
            player.values[0] += 1;
            player.values[3] += 1;
            player.values[1] += 1;
            player.values[2] -= 2;
            if (player.values[0] > 160)
                player.values[0] = 160;
            if (player.values[3] > 160)
                player.values[3] = 160;
            if (player.values[2] < 0)
                player.values[2] = 0;
            if (player.values[1] > 30)
                player.values[1] = 30;
            break;

        case 5:  //比赛
            // Low health costs 2 obedience before a race rather than 1.
            if (player.values[2] < 70)
            {
                player.values[1] = player.values[1] - 2;
                if (player.values[1] < 0)
                    player.values[1] = 0;
            }
            if (results[0] == 1)
            {
                // Written as prize minus entry: first gives 300 - 150 = +150, second 225 - 150 =
                // +75, any other place -150.
                player.score = 300 + player.score - 150;
                player.values[0] += 2;
                player.values[3] += 2;
                player.values[2] -= 4;
                // Only a first place raises the win count that opens the elite race at 2.
                player.values[4] += 1;
            }
            else if (results[0] == 2)
            {
                player.score = 225 + player.score - 150;
                player.values[0] += 2;
                player.values[3] += 2;
                player.values[2] -= 4;

            }
            else
            {
                player.score -= 150;
                player.values[0] -= 3;
                player.values[3] -= 3;
                player.values[2] -= 4;
                // A loss resets the count only while it is below 3: two wins then a loss give 0
                // and hide the elite entry again, while three or more survive a loss.
                if (player.values[4] < 3)
                    player.values[4] = 0;
            }
            // Obedience needs no upper cap in this case because it is only lowered here.
            if (player.values[0] > 160)
                player.values[0] = 160;
            if (player.values[3] > 160)
                player.values[3] = 160;
            if (player.values[2] < 0)
                player.values[2] = 0;
            if (player.values[0] < 0)
                player.values[0] = 0;
            if (player.values[3] < 0)
                player.values[3] = 0;
            break;

            case 6:  //精英赛
            if (player.values[2] < 70)
            {
                player.values[1] = player.values[1] - 2;
                if (player.values[1] < 0)
                    player.values[1] = 0;
            }
            // Elite net results: first 600 - 300 = +300, second 450 - 300 = +150, other places
            // -300; elite races never change the win count.
            if (results[0] == 1)
            {
                player.score = 600 + player.score - 300;
                player.values[0] += 4;
                player.values[3] += 4;
                player.values[2] -= 5;
            }
            else if (results[0] == 2)
            {
                player.score = 450 + player.score - 300;
                player.values[0] += 4;
                player.values[3] += 4;
                player.values[2] -= 5;
            }
            else
            {
                player.score -= 300;
                player.values[0] -= 5;
                player.values[3] -= 5;
                player.values[2] -= 6;
            }
            if (player.values[0] > 160)
                player.values[0] = 160;
            if (player.values[3] > 160)
                player.values[3] = 160;
            if (player.values[2] < 0)
                player.values[2] = 0;
            if (player.values[0] < 0)
                player.values[0] = 0;
            if (player.values[3] < 0)
                player.values[3] = 0;
            break;

            default:
            return;
        }
        // Reached by kinds 1 to 6 only; the changed values are written to the record here.
        player.save();
    }

}
