/*
 * Holds process-wide static state for a paged Quran reader, along with helpers that act on it. The
 * helpers turn a page number into a hizb or surah label, show page-triggered toast notices, copy
 * or share one ayah row, color the status bar and store long preferences. init must run first so
 * that appContext and packageName are set. setCurrentActivity must point at a live Activity before
 * showToast or shareAyah runs, and before any notice method that matches a page, because those
 * paths use currentActivity without a null check. Each notice method switches on the page, picks a
 * fixed Arabic string and passes it to showToast. showToast cancels the previous toast, so only
 * the latest stays visible.
 */
package com.dravevio.quranqaloun.Parameters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.database.DbQuery;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every member is static, so the fields below act as one store shared by every caller in the
 * process. Nothing here synchronizes access, so reads and writes from different threads are not
 * coordinated.
 */
public class QuranUtils {

    /**
     * Set by init and read through getAppContext by getResourceId and copyAyah. It stays null
     * until init runs. Because it is public, it can also be assigned directly, which skips the
     * packageName update that init performs.
     */
    public static Context appContext;
    /**
     * The Activity that hosts toasts and starts the share chooser. It is written only through
     * setCurrentActivity and stays null until that is called.
     */
    private static Activity currentActivity;

    public static int surahCount = 114;
    public static int pageImageWidth = 610;
    public static int pageImageHeight = 875;
    /**
     * Upper bound on page numbers, kept for callers. The label lookups below return text only for
     * pages 2 to 603, so pages above that get an empty label from them.
     */
    public static int maxPageNumber = 605;
    /**
     * Both start at 0 and stay 0 until something assigns them, so any division by either needs a
     * zero check first.
     */
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    /**
     * Starts as an empty string rather than null, so it can be compared or concatenated before any
     * search has stored a query.
     */
    public static String lastSearchQuery = "";

    /**
     * The single cached page bitmap, released by recycleCachedBitmap. Assigning a new bitmap here
     * does not free the old one's pixels, so the old one has to be recycled before it is replaced.
     */
    public static Bitmap cachedBitmap;
    /**
     * The page last chosen, written through setSelectedPage. It reads 0 until a page has been set.
     */
    public static int selectedPage;
    /**
     * These two start at 1, so code that reads them before any assignment gets 1 rather than 0.
     */
    public static int fontSizeLevel = 1;
    public static int ayaOffset = 1;
    /**
     * Package-private handle to the toast most recently shown by showToast, kept so the next call
     * can cancel it. It is null before the first toast.
     */
    static Toast toast;

    /**
     * Static handles to widgets and their host Activity, letting code outside the owning screen
     * reach them directly. They must be reassigned whenever that screen is recreated; otherwise
     * they keep pointing at the old views.
     */
    public static TextView ayaTitleView;
    public static TextView surahTitleView;
    public static ListView tafsirListView;
    public static Activity hostActivity;

    /**
     * Search hits, one map per row from column name to value, meant for display in resultListView.
     * Both start null.
     */
    public static ArrayList<HashMap<String, String>> searchResults;
    public static ListView resultListView;

    /**
     * Filled by init from the context and passed by getResourceId to getIdentifier as the package
     * to search.
     */
    private static String packageName = "";

    /**
     * Frees the cached bitmap's pixel memory and then drops the reference. A second call finds
     * null and does nothing, and no later reader of this field can get a recycled bitmap.
     */
    public static void recycleCachedBitmap() {
        if(cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static String getPackageName() {
        return packageName;
    }

    /**
     * Resolves a resource name plus type, such as a drawable name, to its integer id inside this
     * app's package. A result of 0 always means "not found" to the caller.
     */
    public static int getResourceId(String id, String type) {
        try {
            // getIdentifier itself returns 0 for an unknown name. Before init, getAppContext is
            // null and this call throws a NullPointerException, which the catch below absorbs.
            return getAppContext().getResources().getIdentifier(id, type, getPackageName());
        }
        catch (Exception e) {
        }

        // Reached only when the lookup threw, so a failure and a missing resource look the same to
        // callers.
        return 0;
    }

    /**
     * Returns the hizb label for a page by testing page - 1 against contiguous case groups that
     * cover 1 to 602 with 60 labels. Pages 2 to 603 therefore always get a label, and every other
     * page gets the empty string. Example: page 12 gives 11, which falls in the 11-to-21 group, so
     * the label numbered 2 comes back.
     */
    public static String getHizbName(int page) {
        switch (page - 1) {
            // First group: keys 1 to 10, that is, pages 2 to 11. The group sizes vary between 8
            // and 14 keys, so the label cannot be derived by division and the table is needed.
            case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10:
                return "الحزب 1";
            case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 20: case 21:
                return "الحزب 2";
            case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29: case 30: case 31:
                return "الحزب 3";
            case 32: case 33: case 34: case 35: case 36: case 37: case 38: case 39: case 40: case 41:
                return "الحزب 4";
            case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49: case 50:
                return "الحزب 5";
            case 51: case 52: case 53: case 54: case 55: case 56: case 57: case 58: case 59: case 60: case 61:
                return "الحزب 6";
            case 62: case 63: case 64: case 65: case 66: case 67: case 68: case 69: case 70: case 71:
                return "الحزب 7";
            case 72: case 73: case 74: case 75: case 76: case 77: case 78: case 79: case 80: case 81:
                return "الحزب 8";
            case 82: case 83: case 84: case 85: case 86: case 87: case 88: case 89: case 90: case 91:
                return "الحزب 9";
            case 92: case 93: case 94: case 95: case 96: case 97: case 98: case 99: case 100: case 101:
                return "الحزب 10";
            case 102: case 103: case 104: case 105: case 106: case 107: case 108: case 109: case 110:
                return "الحزب 11";
            case 111: case 112: case 113: case 114: case 115: case 116: case 117: case 118: case 119: case 120: case 121:
                return "الحزب 12";
            case 122: case 123: case 124: case 125: case 126: case 127: case 128: case 129: case 130: case 131:
                return "الحزب 13";
            case 132: case 133: case 134: case 135: case 136: case 137: case 138: case 139: case 140: case 141:
                return "الحزب 14";
            case 142: case 143: case 144: case 145: case 146: case 147: case 148: case 149: case 150:
                return "الحزب 15";
            case 151: case 152: case 153: case 154: case 155: case 156: case 157: case 158: case 159: case 160: case 161:
                return "الحزب 16";
            case 162: case 163: case 164: case 165: case 166: case 167: case 168: case 169: case 170: case 171: case 172:
                return "الحزب 17";
            case 173: case 174: case 175: case 176: case 177: case 178: case 179: case 180: case 181:
                return "الحزب 18";
            case 182: case 183: case 184: case 185: case 186: case 187: case 188: case 189: case 190: case 191:
                return "الحزب 19";
            case 192: case 193: case 194: case 195: case 196: case 197: case 198: case 199: case 200: case 201:
                return "الحزب 20";
            case 202: case 203: case 204: case 205: case 206: case 207: case 208: case 209: case 210: case 211:
                return "الحزب 21";
            case 212: case 213: case 214: case 215: case 216: case 217: case 218: case 219: case 220: case 221:
                return "الحزب 22";
            case 222: case 223: case 224: case 225: case 226: case 227: case 228: case 229: case 230:
                return "الحزب 23";
            case 231: case 232: case 233: case 234: case 235: case 236: case 237: case 238: case 239: case 240: case 241:
                return "الحزب 24";
            case 242: case 243: case 244: case 245: case 246: case 247: case 248: case 249: case 250: case 251:
                return "الحزب 25";
            case 252: case 253: case 254: case 255: case 256: case 257: case 258: case 259: case 260: case 261:
                return "الحزب 26";
            case 262: case 263: case 264: case 265: case 266: case 267: case 268: case 269: case 270: case 271: case 272:
                return "الحزب 27";
            case 273: case 274: case 275: case 276: case 277: case 278: case 279: case 280: case 281:
                return "الحزب 28";
            case 282: case 283: case 284: case 285: case 286: case 287: case 288: case 289: case 290: case 291:
                return "الحزب 29";
            case 292: case 293: case 294: case 295: case 296: case 297: case 298: case 299: case 300: case 301:
                return "الحزب 30";
            case 302: case 303: case 304: case 305: case 306: case 307: case 308: case 309: case 310: case 311:
                return "الحزب 31";
            case 312: case 313: case 314: case 315: case 316: case 317: case 318: case 319: case 320: case 321:
                return "الحزب 32";
            case 322: case 323: case 324: case 325: case 326: case 327: case 328: case 329: case 330: case 331:
                return "الحزب 33";
            case 332: case 333: case 334: case 335: case 336: case 337: case 338: case 339: case 340: case 341:
                return "الحزب 34";
            case 342: case 343: case 344: case 345: case 346: case 347: case 348: case 349: case 350: case 351:
                return "الحزب 35";
            case 352: case 353: case 354: case 355: case 356: case 357: case 358: case 359: case 360: case 361:
                return "الحزب 36";
            case 362: case 363: case 364: case 365: case 366: case 367: case 368: case 369: case 370:
                return "الحزب 37";
            case 371: case 372: case 373: case 374: case 375: case 376: case 377: case 378: case 379: case 380: case 381:
                return "الحزب 38";
            case 382: case 383: case 384: case 385: case 386: case 387: case 388: case 389: case 390: case 391:
                return "الحزب 39";
            case 392: case 393: case 394: case 395: case 396: case 397: case 398: case 399: case 400: case 401:
                return "الحزب 40";
            case 402: case 403: case 404: case 405: case 406: case 407: case 408: case 409: case 410: case 411: case 412:
                return "الحزب 41";
            case 413: case 414: case 415: case 416: case 417: case 418: case 419: case 420: case 421: case 422:
                return "الحزب 42";
            case 423: case 424: case 425: case 426: case 427: case 428: case 429: case 430:
                return "الحزب 43";
            case 431: case 432: case 433: case 434: case 435: case 436: case 437: case 438: case 439: case 440: case 441:
                return "الحزب 44";
            case 442: case 443: case 444: case 445: case 446: case 447: case 448: case 449: case 450:
                return "الحزب 45";
            case 451: case 452: case 453: case 454: case 455: case 456: case 457: case 458: case 459: case 460:
                return "الحزب 46";
            case 461: case 462: case 463: case 464: case 465: case 466: case 467: case 468: case 469: case 470:
                return "الحزب 47";
            case 471: case 472: case 473: case 474: case 475: case 476: case 477: case 478: case 479: case 480:
                return "الحزب 48";
            case 481: case 482: case 483: case 484: case 485: case 486: case 487: case 488: case 489:
                return "الحزب 49";
            case 490: case 491: case 492: case 493: case 494: case 495: case 496: case 497: case 498: case 499: case 500:
                return "الحزب 50";
            case 501: case 502: case 503: case 504: case 505: case 506: case 507: case 508: case 509: case 510:
                return "الحزب 51";
            case 511: case 512: case 513: case 514: case 515: case 516: case 517: case 518:
                return "الحزب 52";
            case 519: case 520: case 521: case 522: case 523: case 524: case 525: case 526: case 527:
                return "الحزب 53";
            case 528: case 529: case 530: case 531: case 532: case 533: case 534: case 535: case 536: case 537: case 538:
                return "الحزب 54";
            // Key 539 stands on its own line but falls through into the same group as 540 to 549,
            // so pages 540 to 550 share one label.
            case 539:
            case 540: case 541: case 542: case 543: case 544: case 545: case 546: case 547: case 548: case 549:
                return "الحزب 55";
            case 550: case 551: case 552: case 553: case 554: case 555: case 556: case 557: case 558:
                return "الحزب 56";
            case 559: case 560: case 561: case 562: case 563: case 564: case 565: case 566: case 567: case 568:
                return "الحزب 57";
            case 569: case 570: case 571: case 572: case 573: case 574: case 575: case 576: case 577: case 578:
                return "الحزب 58";
            case 579: case 580: case 581: case 582: case 583: case 584: case 585: case 586: case 587: case 588:
                return "الحزب 59";
            // The widest group, keys 589 to 602, ends the table. Page 603 is the last page with a
            // label.
            case 589: case 590: case 591: case 592: case 593: case 594: case 595: case 596: case 597: case 598: case 599: case 600: case 601: case 602:
                return "الحزب 60";
            // Covers page 1, zero, negative pages and pages beyond 603. Callers get empty text
            // rather than an exception.
            default:
                return "";
        }
    }

    /**
     * Shows a notice on eleven fixed pages. Unlike the other page switches, this one uses the page
     * number itself with no minus-one shift, so showSajdahMessage(177) matches case 177 directly.
     * Every other page leaves msg empty and shows nothing.
     */
    public static void showSajdahMessage(int page) {
        String msg = "";
        switch (page) {
            case 177:
                msg = "سجدة، وله يسجدون";
                break;
            case 252:
                msg = "سجدة، وظلالهم بالغدو والآصال";
                break;
            case 273:
                msg = "سجدة، ويفعلون ما يؤمرون";
                break;
            case 294:
                msg = "سجدة، ويزيدهم خشوعا";
                break;
            case 310:
                msg = "سجدة، خروا سجدا وبكيا";
                break;
            case 335:
                msg = "سجدة، إن الله يفعل ما يشاء";
                break;
            case 366:
                msg = "سجدة، وزادهم نفورا";
                break;
            case 380:
                msg = "سجدة، رب العرش العظيم";
                break;
            case 417:
                msg = "سجدة، وهم لا يستكبرون";
                break;
            case 454:
                msg = "سجدة، وخر راكعا وأناب";
                break;
            case 480:
                msg = "سجدة، إن كنتم إياه تعبدون";
                break;
        }
        // Skips the showToast call for unlisted pages. showToast would also return early on empty
        // text, but this avoids the call entirely.
        if(! msg.equals("")) {
            showToast(msg, false);
        }
    }

    /**
     * Shows a half-hizb notice when page - 1 equals one of sixty keys, one per hizb. Each key lies
     * inside the range that getHizbName uses for the same hizb number; for example, key 514 lies
     * in 511 to 518 for hizb 52. Example: page 8 gives 7, which shows the hizb 1 label, while page
     * 9 gives 8, which matches no case.
     */
    public static void showHalfHizbToast(int page) {
        String msg = "";
        // Uses the same page - 1 shift as getHizbName, so the keys here compare against that
        // table's keys directly.
        switch (page - 1) {
            case 7:
                msg = "نصف الحزب 1";
                break;
            case 17:
                msg = "نصف الحزب 2";
                break;
            case 27:
                msg = "نصف الحزب 3";
                break;
            case 37:
                msg = "نصف الحزب 4";
                break;
            case 46:
                msg = "نصف الحزب 5";
                break;
            case 56:
                msg = "نصف الحزب 6";
                break;
            case 67:
                msg = "نصف الحزب 7";
                break;
            case 77:
                msg = "نصف الحزب 8";
                break;
            case 87:
                msg = "نصف الحزب 9";
                break;
            case 97:
                msg = "نصف الحزب 10";
                break;
            case 107:
                msg = "نصف الحزب 11";
                break;
            case 116:
                msg = "نصف الحزب 12";
                break;
            case 126:
                msg = "نصف الحزب 13";
                break;
            case 137:
                msg = "نصف الحزب 14";
                break;
            case 146:
                msg = "نصف الحزب 15";
                break;
            case 156:
                msg = "نصف الحزب 16";
                break;
            case 167:
                msg = "نصف الحزب 17";
                break;
            case 177:
                msg = "نصف الحزب 18";
                break;
            case 187:
                msg = "نصف الحزب 19";
                break;
            case 196:
                msg = "نصف الحزب 20";
                break;
            case 207:
                msg = "نصف الحزب 21";
                break;
            case 217:
                msg = "نصف الحزب 22";
                break;
            case 226:
                msg = "نصف الحزب 23";
                break;
            case 236:
                msg = "نصف الحزب 24";
                break;
            case 247:
                msg = "نصف الحزب 25";
                break;
            case 256:
                msg = "نصف الحزب 26";
                break;
            case 267:
                msg = "نصف الحزب 27";
                break;
            case 277:
                msg = "نصف الحزب 28";
                break;
            case 287:
                msg = "نصف الحزب 29";
                break;
            case 297:
                msg = "نصف الحزب 30";
                break;
            case 306:
                msg = "نصف الحزب 31";
                break;
            case 317:
                msg = "نصف الحزب 32";
                break;
            case 326:
                msg = "نصف الحزب 33";
                break;
            case 336:
                msg = "نصف الحزب 34";
                break;
            case 347:
                msg = "نصف الحزب 35";
                break;
            case 356:
                msg = "نصف الحزب 36";
                break;
            case 367:
                msg = "نصف الحزب 37";
                break;
            case 377:
                msg = "نصف الحزب 38";
                break;
            case 386:
                msg = "نصف الحزب 39";
                break;
            case 397:
                msg = "نصف الحزب 40";
                break;
            case 407:
                msg = "نصف الحزب 41";
                break;
            case 418:
                msg = "نصف الحزب 42";
                break;
            case 426:
                msg = "نصف الحزب 43";
                break;
            case 436:
                msg = "نصف الحزب 44";
                break;
            case 446:
                msg = "نصف الحزب 45";
                break;
            case 455:
                msg = "نصف الحزب 46";
                break;
            case 466:
                msg = "نصف الحزب 47";
                break;
            case 476:
                msg = "نصف الحزب 48";
                break;
            case 486:
                msg = "نصف الحزب 49";
                break;
            case 496:
                msg = "نصف الحزب 50";
                break;
            case 506:
                msg = "نصف الحزب 51";
                break;
            case 514:
                msg = "نصف الحزب 52";
                break;
            case 523:
                msg = "نصف الحزب 53";
                break;
            case 533:
                msg = "نصف الحزب 54";
                break;
            case 544:
                msg = "نصف الحزب 55";
                break;
            case 554:
                msg = "نصف الحزب 56";
                break;
            case 565:
                msg = "نصف الحزب 57";
                break;
            case 574:
                msg = "نصف الحزب 58";
                break;
            case 583:
                msg = "نصف الحزب 59";
                break;
            case 594:
                msg = "نصف الحزب 60";
                break;
        }

        if(! msg.equals("")) {
            showToast(msg, false);
        }
    }

    /**
     * Quarter-hizb notices, keyed the same way on page - 1 with one key per hizb from 1 to 60.
     * Example: page 6 gives 5 and shows the quarter label for hizb 1, while page 7 gives 6 and
     * shows nothing from this method.
     */
    public static void showQuarterHizbToast(int page) {
        String msg = "";
        // Each key matches one page exactly, so only a caller that passes that exact page sees the
        // notice. Jumping past it shows nothing.
        switch (page - 1) {
            case 5:
                msg = "ربع الحزب 1";
                break;
            case 14:
                msg = "ربع الحزب 2";
                break;
            case 24:
                msg = "ربع الحزب 3";
                break;
            case 34:
                msg = "ربع الحزب 4";
                break;
            case 44:
                msg = "ربع الحزب 5";
                break;
            case 54:
                msg = "ربع الحزب 6";
                break;
            case 64:
                msg = "ربع الحزب 7";
                break;
            case 74:
                msg = "ربع الحزب 8";
                break;
            case 84:
                msg = "ربع الحزب 9";
                break;
            case 94:
                msg = "ربع الحزب 10";
                break;
            case 104:
                msg = "ربع الحزب 11";
                break;
            case 114:
                msg = "ربع الحزب 12";
                break;
            case 124:
                msg = "ربع الحزب 13";
                break;
            case 134:
                msg = "ربع الحزب 14";
                break;
            case 144:
                msg = "ربع الحزب 15";
                break;
            case 153:
                msg = "ربع الحزب 16";
                break;
            case 164:
                msg = "ربع الحزب 17";
                break;
            case 175:
                msg = "ربع الحزب 18";
                break;
            case 184:
                msg = "ربع الحزب 19";
                break;
            case 194:
                msg = "ربع الحزب 20";
                break;
            case 204:
                msg = "ربع الحزب 21";
                break;
            case 214:
                msg = "ربع الحزب 22";
                break;
            case 224:
                msg = "ربع الحزب 23";
                break;
            case 233:
                msg = "ربع الحزب 24";
                break;
            case 244:
                msg = "ربع الحزب 25";
                break;
            case 254:
                msg = "ربع الحزب 26";
                break;
            case 264:
                msg = "ربع الحزب 27";
                break;
            case 274:
                msg = "ربع الحزب 28";
                break;
            case 284:
                msg = "ربع الحزب 29";
                break;
            case 295:
                msg = "ربع الحزب 30";
                break;
            case 304:
                msg = "ربع الحزب 31";
                break;
            case 315:
                msg = "ربع الحزب 32";
                break;
            case 324:
                msg = "ربع الحزب 33";
                break;
            case 334:
                msg = "ربع الحزب 34";
                break;
            case 344:
                msg = "ربع الحزب 35";
                break;
            case 354:
                msg = "ربع الحزب 36";
                break;
            case 364:
                msg = "ربع الحزب 37";
                break;
            case 374:
                msg = "ربع الحزب 38";
                break;
            case 384:
                msg = "ربع الحزب 39";
                break;
            case 394:
                msg = "ربع الحزب 40";
                break;
            case 405:
                msg = "ربع الحزب 41";
                break;
            case 415:
                msg = "ربع الحزب 42";
                break;
            case 425:
                msg = "ربع الحزب 43";
                break;
            case 433:
                msg = "ربع الحزب 44";
                break;
            case 444:
                msg = "ربع الحزب 45";
                break;
            case 453:
                msg = "ربع الحزب 46";
                break;
            case 463:
                msg = "ربع الحزب 47";
                break;
            case 473:
                msg = "ربع الحزب 48";
                break;
            case 483:
                msg = "ربع الحزب 49";
                break;
            case 493:
                msg = "ربع الحزب 50";
                break;
            case 503:
                msg = "ربع الحزب 51";
                break;
            case 513:
                msg = "ربع الحزب 52";
                break;
            case 521:
                msg = "ربع الحزب 53";
                break;
            case 530:
                msg = "ربع الحزب 54";
                break;
            case 541:
                msg = "ربع الحزب 55";
                break;
            case 552:
                msg = "ربع الحزب 56";
                break;
            case 562:
                msg = "ربع الحزب 57";
                break;
            case 572:
                msg = "ربع الحزب 58";
                break;
            case 581:
                msg = "ربع الحزب 59";
                break;
            case 591:
                msg = "ربع الحزب 60";
                break;
        }

        if(! msg.equals("")) {
            showToast(msg, false);
        }
    }

    /**
     * Three-quarter-hizb notices, again keyed on page - 1 with one label per hizb from 1 to 60.
     * Example: page 10 gives 9 and shows the label for hizb 1, while page 11 gives 10 and shows
     * nothing here.
     */
    public static void showThreeQuartersHizbToast(int page) {
        String msg = "";
        // Same shift and exact-match behavior as the other notice methods. A page not listed
        // leaves msg empty.
        switch (page - 1) {
            case 9:
                msg = "ثلاثة أرباع الحزب 1";
                break;
            case 19:
                msg = "ثلاثة أرباع الحزب 2";
                break;
            case 29:
                msg = "ثلاثة أرباع الحزب 3";
                break;
            case 39:
                msg = "ثلاثة أرباع الحزب 4";
                break;
            case 49:
                msg = "ثلاثة أرباع الحزب 5";
                break;
            case 59:
                msg = "ثلاثة أرباع الحزب 6";
                break;
            case 69:
                msg = "ثلاثة أرباع الحزب 7";
                break;
            case 79:
                msg = "ثلاثة أرباع الحزب 8";
                break;
            case 89:
                msg = "ثلاثة أرباع الحزب 9";
                break;
            case 99:
                msg = "ثلاثة أرباع الحزب 10";
                break;
            case 109:
                msg = "ثلاثة أرباع الحزب 11";
                break;
            case 119:
                msg = "ثلاثة أرباع الحزب 12";
                break;
            case 129:
                msg = "ثلاثة أرباع الحزب 13";
                break;
            case 140:
                msg = "ثلاثة أرباع الحزب 14";
                break;
            case 148:
                msg = "ثلاثة أرباع الحزب 15";
                break;
            case 158:
                msg = "ثلاثة أرباع الحزب 16";
                break;
            case 170:
                msg = "ثلاثة أرباع الحزب 17";
                break;
            case 179:
                msg = "ثلاثة أرباع الحزب 18";
                break;
            case 189:
                msg = "ثلاثة أرباع الحزب 19";
                break;
            case 199:
                msg = "ثلاثة أرباع الحزب 20";
                break;
            case 209:
                msg = "ثلاثة أرباع الحزب 21";
                break;
            case 219:
                msg = "ثلاثة أرباع الحزب 22";
                break;
            case 228:
                msg = "ثلاثة أرباع الحزب 23";
                break;
            case 239:
                msg = "ثلاثة أرباع الحزب 24";
                break;
            case 249:
                msg = "ثلاثة أرباع الحزب 25";
                break;
            case 259:
                msg = "ثلاثة أرباع الحزب 26";
                break;
            case 270:
                msg = "ثلاثة أرباع الحزب 27";
                break;
            case 280:
                msg = "ثلاثة أرباع الحزب 28";
                break;
            case 289:
                msg = "ثلاثة أرباع الحزب 29";
                break;
            case 300:
                msg = "ثلاثة أرباع الحزب 30";
                break;
            case 309:
                msg = "ثلاثة أرباع الحزب 31";
                break;
            case 319:
                msg = "ثلاثة أرباع الحزب 32";
                break;
            case 329:
                msg = "ثلاثة أرباع الحزب 33";
                break;
            case 339:
                msg = "ثلاثة أرباع الحزب 34";
                break;
            case 349:
                msg = "ثلاثة أرباع الحزب 35";
                break;
            case 359:
                msg = "ثلاثة أرباع الحزب 36";
                break;
            case 369:
                msg = "ثلاثة أرباع الحزب 37";
                break;
            case 379:
                msg = "ثلاثة أرباع الحزب 38";
                break;
            case 389:
                msg = "ثلاثة أرباع الحزب 39";
                break;
            case 399:
                msg = "ثلاثة أرباع الحزب 40";
                break;
            case 410:
                msg = "ثلاثة أرباع الحزب 41";
                break;
            case 420:
                msg = "ثلاثة أرباع الحزب 42";
                break;
            case 428:
                msg = "ثلاثة أرباع الحزب 43";
                break;
            case 439:
                msg = "ثلاثة أرباع الحزب 44";
                break;
            case 448:
                msg = "ثلاثة أرباع الحزب 45";
                break;
            case 458:
                msg = "ثلاثة أرباع الحزب 46";
                break;
            case 468:
                msg = "ثلاثة أرباع الحزب 47";
                break;
            case 478:
                msg = "ثلاثة أرباع الحزب 48";
                break;
            case 487:
                msg = "ثلاثة أرباع الحزب 49";
                break;
            case 498:
                msg = "ثلاثة أرباع الحزب 50";
                break;
            case 508:
                msg = "ثلاثة أرباع الحزب 51";
                break;
            case 516:
                msg = "ثلاثة أرباع الحزب 52";
                break;
            case 526:
                msg = "ثلاثة أرباع الحزب 53";
                break;
            case 536:
                msg = "ثلاثة أرباع الحزب 54";
                break;
            case 547:
                msg = "ثلاثة أرباع الحزب 55";
                break;
            case 556:
                msg = "ثلاثة أرباع الحزب 56";
                break;
            case 567:
                msg = "ثلاثة أرباع الحزب 57";
                break;
            case 576:
                msg = "ثلاثة أرباع الحزب 58";
                break;
            case 587:
                msg = "ثلاثة أرباع الحزب 59";
                break;
            case 598:
                msg = "ثلاثة أرباع الحزب 60";
                break;
        }

        if(! msg.equals("")) {
            showToast(msg, false);
        }
    }

    /**
     * Fires on the first page of each hizb. Its sixty keys are exactly the first key of every case
     * group in getHizbName. So page 12 (key 11) shows the same label that getHizbName returns for
     * pages 12 to 22, and page 2 (key 1) shows the hizb 1 label.
     */
    public static void showHizbToast(int page) {
        String msg = "";
        switch (page - 1) {
            case 1:
                msg = "الحزب 1";
                break;
            case 11:
                msg = "الحزب 2";
                break;
            case 22:
                msg = "الحزب 3";
                break;
            case 32:
                msg = "الحزب 4";
                break;
            case 42:
                msg = "الحزب 5";
                break;
            case 51:
                msg = "الحزب 6";
                break;
            case 62:
                msg = "الحزب 7";
                break;
            case 72:
                msg = "الحزب 8";
                break;
            case 82:
                msg = "الحزب 9";
                break;
            case 92:
                msg = "الحزب 10";
                break;
            case 102:
                msg = "الحزب 11";
                break;
            case 111:
                msg = "الحزب 12";
                break;
            case 122:
                msg = "الحزب 13";
                break;
            case 132:
                msg = "الحزب 14";
                break;
            case 142:
                msg = "الحزب 15";
                break;
            case 151:
                msg = "الحزب 16";
                break;
            case 162:
                msg = "الحزب 17";
                break;
            case 173:
                msg = "الحزب 18";
                break;
            case 182:
                msg = "الحزب 19";
                break;
            case 192:
                msg = "الحزب 20";
                break;
            case 202:
                msg = "الحزب 21";
                break;
            case 212:
                msg = "الحزب 22";
                break;
            case 222:
                msg = "الحزب 23";
                break;
            case 231:
                msg = "الحزب 24";
                break;
            case 242:
                msg = "الحزب 25";
                break;
            case 252:
                msg = "الحزب 26";
                break;
            case 262:
                msg = "الحزب 27";
                break;
            case 273:
                msg = "الحزب 28";
                break;
            case 282:
                msg = "الحزب 29";
                break;
            case 292:
                msg = "الحزب 30";
                break;
            case 302:
                msg = "الحزب 31";
                break;
            case 312:
                msg = "الحزب 32";
                break;
            case 322:
                msg = "الحزب 33";
                break;
            case 332:
                msg = "الحزب 34";
                break;
            case 342:
                msg = "الحزب 35";
                break;
            case 352:
                msg = "الحزب 36";
                break;
            case 362:
                msg = "الحزب 37";
                break;
            case 371:
                msg = "الحزب 38";
                break;
            case 382:
                msg = "الحزب 39";
                break;
            case 392:
                msg = "الحزب 40";
                break;
            case 402:
                msg = "الحزب 41";
                break;
            case 413:
                msg = "الحزب 42";
                break;
            case 423:
                msg = "الحزب 43";
                break;
            case 431:
                msg = "الحزب 44";
                break;
            case 442:
                msg = "الحزب 45";
                break;
            case 451:
                msg = "الحزب 46";
                break;
            case 461:
                msg = "الحزب 47";
                break;
            case 471:
                msg = "الحزب 48";
                break;
            case 481:
                msg = "الحزب 49";
                break;
            case 490:
                msg = "الحزب 50";
                break;
            case 501:
                msg = "الحزب 51";
                break;
            case 511:
                msg = "الحزب 52";
                break;
            case 519:
                msg = "الحزب 53";
                break;
            case 528:
                msg = "الحزب 54";
                break;
            case 539:
                msg = "الحزب 55";
                break;
            case 550:
                msg = "الحزب 56";
                break;
            case 559:
                msg = "الحزب 57";
                break;
            case 569:
                msg = "الحزب 58";
                break;
            case 579:
                msg = "الحزب 59";
                break;
            case 589:
                msg = "الحزب 60";
                break;
        }

        // Nothing is shown for the pages in between, such as page 13, whose key 12 has no case.
        if(! msg.equals("")) {
            showToast(msg, false);
        }
    }

    /**
     * Must run before getResourceId or copyAyah. It stores the context for getAppContext and
     * caches its package name for resource lookups. Storing the context statically keeps it alive
     * for the life of the process.
     */
    public static void init(Context context) {
        appContext = context;

        // The package name is read once here, so getResourceId does not query the context on every
        // call.
        packageName = context.getPackageName();
    }

    /**
     * Copies one ayah as text. It reads the row for the id and builds: a newline, text2 in
     * parentheses, then sora_name with aya in parentheses and two newlines, then text3. It places
     * that on the clipboard and shows a short confirmation toast. When getRow returns null,
     * nothing is copied and no toast appears.
     */
    public static void copyAyah(String id) {
        // parseIntSafe turns the id into an int before it is concatenated into the SQL. A
        // non-numeric id therefore becomes id=0 instead of changing the query text.
        HashMap<String, String> item = DbQuery.getRow("select sora_name, aya, text2, text3 from ayati where id=" + parseIntSafe(id));
        if(item != null) {
            String str = "";
            str += "\n";
            str += "( " + item.get("text2") + " )\n";
            str += item.get("sora_name") + " (" + item.get("aya") + ")\n\n";
            str += item.get("text3");

            // copy text
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                // Below API 11 only the older text clipboard exists, and it takes a plain string
                // directly.
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(str);
            } else {
                // From API 11 on, the content clipboard takes a ClipData. The label "Copied Text"
                // only describes the clip and is not part of what gets pasted.
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", str);
                clipboard.setPrimaryClip(clip);
            }

            // This goes through showToast, so currentActivity must be set. If it is null, this
            // line throws after the copy has already succeeded.
            showToast("تم النسخ بنجاح", true);
        }
    }

    /**
     * Colors the status bar from a color resource id on API 21 and above. On older versions the
     * call does nothing.
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor only takes effect while the window draws the system bar
            // backgrounds, so this flag is added before the color is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A translucent status bar would override the solid color, so that flag is cleared.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The resource id is resolved to a color through the activity's resources, so an id
            // that is not a color resource throws here.
            window.setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }

    /**
     * Stores a long in the app's default shared preferences under the given name, replacing any
     * earlier value for that name.
     */
    public static void putLongPreference(Context context, String name, long value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(name, value);
        // commit writes synchronously on the calling thread and returns after the write. Its
        // boolean result is not checked here.
        editor.commit();
    }

    /**
     * Converts any object to an int through its string form and returns 0 on failure. Examples:
     * "42" gives 42. Null becomes the string "null" and gives 0. " 7" gives 0 because no trimming
     * happens. "3000000000" overflows int and gives 0. A real 0 and a failure cannot be told apart
     * by the caller.
     */
    public static int parseIntSafe(Object obj) {
        try {
            // Integer.valueOf returns a boxed Integer that is unboxed on return. Any exception,
            // including NumberFormatException, goes to the catch.
            return Integer.valueOf(String.valueOf(obj));
        }
        catch (Exception e) {
            return 0;
        }
    }

    /**
     * Reads the long that putLongPreference stored under the same name from the same default
     * preferences file.
     */
    public static long getLongPreference(Context context, String name) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key yields 0, which looks the same as a stored 0. A value stored under this
        // name with a different type makes getLong throw ClassCastException.
        return prefs.getLong(name, 0);
    }

    /**
     * Must be called with the visible Activity before showToast, shareAyah or a matching notice
     * method runs. The reference is held statically until it is replaced.
     */
    public static void setCurrentActivity(Activity currentActivity) {
        QuranUtils.currentActivity = currentActivity;
    }

    public static void setSelectedPage(int selectedPage) {
        QuranUtils.selectedPage = selectedPage;
    }

    /**
     * Maps a page to one surah label by testing page - 1 against contiguous groups from 1 to 602.
     * Pages 2 to 603 get a label, and every other page, page 1 included, gets the empty string.
     * Example: page 50 gives 49, the last key of the second group, while page 51 gives 50 and
     * moves to the third group. Each key returns exactly one label.
     */
    public static String getSurahName(int page) {
        String surahName = "";
        switch (page - 1) {
            // Key 1, which is page 2, is the only key that returns the first label.
            case 1: surahName = "سورة الفاتحة"; break;
            // Keys 2 to 49 (pages 3 to 50) share one label. The group sizes vary too much to
            // compute, hence the explicit lists.
            case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38: case 39: case 40: case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49: surahName = "سورة البقرة"; break;
            case 50: case 51: case 52: case 53: case 54: case 55: case 56: case 57: case 58: case 59: case 60: case 61: case 62: case 63: case 64: case 65: case 66: case 67: case 68: case 69: case 70: case 71: case 72: case 73: case 74: case 75: case 76: surahName = "سورة آل عمران"; break;
            case 77: case 78: case 79: case 80: case 81: case 82: case 83: case 84: case 85: case 86: case 87: case 88: case 89: case 90: case 91: case 92: case 93: case 94: case 95: case 96: case 97: case 98: case 99: case 100: case 101: case 102: case 103: case 104: case 105: surahName = "سورة النساء"; break;
            case 106: case 107: case 108: case 109: case 110: case 111: case 112: case 113: case 114: case 115: case 116: case 117: case 118: case 119: case 120: case 121: case 122: case 123: case 124: case 125: case 126: case 127: surahName = "سورة المائدة"; break;
            case 128: case 129: case 130: case 131: case 132: case 133: case 134: case 135: case 136: case 137: case 138: case 139: case 140: case 141: case 142: case 143: case 144: case 145: case 146: case 147: case 148: case 149: case 150: surahName = "سورة الأنعام"; break;
            case 151: case 152: case 153: case 154: case 155: case 156: case 157: case 158: case 159: case 160: case 161: case 162: case 163: case 164: case 165: case 166: case 167: case 168: case 169: case 170: case 171: case 172: case 173: case 174: case 175: case 176: surahName = "سورة الأعراف"; break;
            case 177: case 178: case 179: case 180: case 181: case 182: case 183: case 184: case 185: case 186: surahName = "سورة الأنفال"; break;
            case 187: case 188: case 189: case 190: case 191: case 192: case 193: case 194: case 195: case 196: case 197: case 198: case 199: case 200: case 201: case 202: case 203: case 204: case 205: case 206: case 207: surahName = "سورة التوبة"; break;
            case 208: case 209: case 210: case 211: case 212: case 213: case 214: case 215: case 216: case 217: case 218: case 219: case 220: surahName = "سورة يونس"; break;
            case 221: case 222: case 223: case 224: case 225: case 226: case 227: case 228: case 229: case 230: case 231: case 232: case 233: case 234: surahName = "سورة هود"; break;
            case 235: case 236: case 237: case 238: case 239: case 240: case 241: case 242: case 243: case 244: case 245: case 246: case 247: case 248: surahName = "سورة يوسف"; break;
            case 249: case 250: case 251: case 252: case 253: case 254: surahName = "سورة الرعد"; break;
            case 255: case 256: case 257: case 258: case 259: case 260: case 261: surahName = "سورة إبراهيم"; break;
            case 262: case 263: case 264: case 265: case 266: surahName = "سورة الحجر"; break;
            case 267: case 268: case 269: case 270: case 271: case 272: case 273: case 274: case 275: case 276: case 277: case 278: case 279: case 280: case 281: surahName = "سورة النحل"; break;
            case 282: case 283: case 284: case 285: case 286: case 287: case 288: case 289: case 290: case 291: case 292: surahName = "سورة الإسراء"; break;
            case 293: case 294: case 295: case 296: case 297: case 298: case 299: case 300: case 301: case 302: case 303: case 304: surahName = "سورة الكهف"; break;
            case 305: case 306: case 307: case 308: case 309: case 310: case 311: surahName = "سورة مريم"; break;
            case 312: case 313: case 314: case 315: case 316: case 317: case 318: case 319: case 320: case 321: surahName = "سورة طه"; break;
            case 322: case 323: case 324: case 325: case 326: case 327: case 328: case 329: case 330: case 331: surahName = "سورة الأنبياء"; break;
            case 332: case 333: case 334: case 335: case 336: case 337: case 338: case 339: case 340: case 341: surahName = "سورة الحج"; break;
            case 342: case 343: case 344: case 345: case 346: case 347: case 348: case 349: surahName = "سورة المومنون"; break;
            case 350: case 351: case 352: case 353: case 354: case 355: case 356: case 357: case 358: surahName = "سورة النور"; break;
            case 359: case 360: case 361: case 362: case 363: case 364: case 365: case 366: surahName = "سورة الفرقان"; break;
            case 367: case 368: case 369: case 370: case 371: case 372: case 373: case 374: case 375: case 376: surahName = "سورة الشعراء"; break;
            case 377: case 378: case 379: case 380: case 381: case 382: case 383: case 384: surahName = "سورة النمل"; break;
            case 385: case 386: case 387: case 388: case 389: case 390: case 391: case 392: case 393: case 394: case 395: surahName = "سورة القصص"; break;
            case 396: case 397: case 398: case 399: case 400: case 401: case 402: case 403: surahName = "سورة العنكبوت"; break;
            case 404: case 405: case 406: case 407: case 408: case 409: case 410: surahName = "سورة الروم"; break;
            case 411: case 412: case 413: case 414: surahName = "سورة لقمان"; break;
            case 415: case 416: case 417: surahName = "سورة السجدة"; break;
            case 418: case 419: case 420: case 421: case 422: case 423: case 424: case 425: case 426: case 427: surahName = "سورة الأحزاب"; break;
            case 428: case 429: case 430: case 431: case 432: case 433: surahName = "سورة سبأ"; break;
            case 434: case 435: case 436: case 437: case 438: case 439: surahName = "سورة فاطر"; break;
            case 440: case 441: case 442: case 443: case 444: case 445: surahName = "سورة يس"; break;
            case 446: case 447: case 448: case 449: case 450: case 451: surahName = "سورة الصافات"; break;
            case 452: case 453: case 454: case 455: case 456: surahName = "سورة ص"; break;
            case 457: case 458: case 459: case 460: case 461: case 462: case 463: case 464: case 465: surahName = "سورة الزمر"; break;
            case 466: case 467: case 468: case 469: case 470: case 471: case 472: case 473: case 474: case 475: surahName = "سورة غافر"; break;
            case 476: case 477: case 478: case 479: case 480: case 481: surahName = "سورة فصلت"; break;
            case 482: case 483: case 484: case 485: case 486: case 487: surahName = "سورة الشورى"; break;
            case 488: case 489: case 490: case 491: case 492: case 493: case 494: surahName = "سورة الزغرف"; break;
            case 495: case 496: surahName = "سورة الدخان"; break;
            case 497: case 498: case 499: case 500: surahName = "سورة الجاثية"; break;
            case 501: case 502: case 503: case 504: surahName = "سورة الأحقاف"; break;
            case 505: case 506: case 507: case 508: surahName = "سورة محمد"; break;
            case 509: case 510: case 511: case 512: surahName = "سورة الفتح"; break;
            case 513: case 514: surahName = "سورة الحجرات"; break;
            case 515: case 516: surahName = "سورة ق"; break;
            case 517: case 518: case 519: surahName = "سورة الذاريات"; break;
            case 520: case 521: case 522: surahName = "سورة الطور"; break;
            case 523: case 524: surahName = "سورة النجم"; break;
            case 525: case 526: case 527: surahName = "سورة القمر"; break;
            case 528: case 529: case 530: surahName = "سورة الرحمن"; break;
            case 531: case 532: case 533: surahName = "سورة الواقعة"; break;
            case 534: case 535: case 536: case 537: case 538: surahName = "سورة الحديد"; break;
            case 539: case 540: case 541: surahName = "سورة المجادلة"; break;
            case 542: case 543: case 544: case 545: surahName = "سورة الحشر"; break;
            case 546: case 547: surahName = "سورة الممتحنة"; break;
            case 548: case 549: surahName = "سورة الصف"; break;
            case 550: surahName = "سورة الجمعة"; break;
            case 551: case 552: surahName = "سورة المنافقون"; break;
            case 553: case 554: surahName = "سورة التغابن"; break;
            case 555: case 556: surahName = "سورة الطلاق"; break;
            case 557: case 558: surahName = "سورة اتحريم"; break;
            case 559: case 560: surahName = "سورة الملك"; break;
            case 561: case 562: surahName = "سورة القلم"; break;
            case 563: case 564: surahName = "سورة الحاقة"; break;
            case 565: case 566: surahName = "سورة المعارج"; break;
            case 567: case 568: surahName = "سورة نوح"; break;
            case 569: case 570: surahName = "سورة الجن"; break;
            case 571: surahName = "سورة المزمل"; break;
            case 572: case 573: surahName = "سورة المدثر"; break;
            case 574: surahName = "سورة القيامة"; break;
            case 575: case 576: surahName = "سورة الإنسان"; break;
            case 577: case 578: surahName = "سورة المرسلات"; break;
            case 579: surahName = "سورة النبأ"; break;
            case 580: case 581: surahName = "سورة النازعات"; break;
            // From key 582 onward each key is its own case, so each page from 583 to 603 gets a
            // different label.
            case 582: surahName = "سورة عبس"; break;
            case 583: surahName = "سورة التكوير"; break;
            case 584: surahName = "سورة الإنفطار"; break;
            case 585: surahName = "سورة المطففين"; break;
            case 586: surahName = "سورة الإنشقاق"; break;
            case 587: surahName = "سورة البروج"; break;
            case 588: surahName = "سورة الطارق"; break;
            case 589: surahName = "سورة الأعلى"; break;
            case 590: surahName = "سورة الفجر"; break;
            case 591: surahName = "سورة البلد"; break;
            case 592: surahName = "سورة الشمس"; break;
            case 593: surahName = "سورة الليل"; break;
            case 594: surahName = "سورة الشرح"; break;
            case 595: surahName = "سورة العلق"; break;
            case 596: surahName = "سورة القدر"; break;
            case 597: surahName = "سورة الزلزلة"; break;
            case 598: surahName = "سورة القارعة"; break;
            case 599: surahName = "سورة العصر"; break;
            case 600: surahName = "سورة قريش"; break;
            case 601: surahName = "سورة الكافرون"; break;
            case 602: surahName = "سورة الإخلاص"; break;
        }

        // Stays empty when no case matched, which callers can use to detect an out-of-range page.
        return surahName;
    }

    /**
     * Shows a custom toast near the top of the screen using the activity_toast layout. Null or
     * empty text returns immediately. A toast from an earlier call is cancelled first, so quick
     * page turns replace the notice instead of queueing several. currentActivity must be set,
     * because the inflater, the parent lookup and the Toast context all come from it.
     */
    public static void showToast(String message, boolean isShort) {
        if(message == null || message.equals("")) {
            return;
        }

        // The cancel is what keeps rapid notices from stacking: without it, each earlier toast
        // would play out its full duration before the next appears.
        if (toast != null) {
            toast.cancel();
        }

        LayoutInflater inflater = getCurrentActivity().getLayoutInflater();
        // If the current activity's layout contains a view with id lib_toast_linearLayout, inflate
        // attaches the toast layout to it and returns that parent. Otherwise the layout is
        // inflated on its own. In both cases toast_text is then looked up inside the returned
        // view.
        View layout = inflater.inflate(R.layout.activity_toast, getCurrentActivity().findViewById(R.id.lib_toast_linearLayout));
        ((TextView) layout.findViewById(R.id.toast_text)).setText(message);

        // A fresh Toast is built on every call. The field keeps only the newest one, which is what
        // the next call cancels.
        toast = new Toast(getCurrentActivity());
        // Anchored to the top with a fixed 150-pixel downward offset. The value is in raw pixels,
        // so the visible distance changes with screen density.
        toast.setGravity(Gravity.TOP, 0, 150);
        // The page notices pass false and get LENGTH_LONG, while copyAyah passes true and gets
        // LENGTH_SHORT.
        toast.setDuration(isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
    /**
     * Shares one ayah through the system chooser. It uses the same id lookup and text layout as
     * copyAyah, adds two more newlines after text3 and a fixed closing line, and sends the result
     * as plain-text ACTION_SEND. When getRow returns null, no chooser opens.
     */
    public static void shareAyah(String id) {
        // Same integer conversion as copyAyah, so an id that cannot be parsed queries id=0.
        HashMap<String, String> item = DbQuery.getRow("select sora_name, aya, text2, text3 from ayati where id=" + parseIntSafe(id));
        if(item != null) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);

            // The text/plain type lets any app that accepts shared text appear in the chooser.
            sharingIntent.setType("text/plain");

            // The subject is a fixed Arabic title. Receivers such as mail apps may use it, and
            // others ignore it.
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "التفسير الميسر");

            // The body is built the same way as in copyAyah, so a change to the layout there would
            // need the same change here to keep copied and shared text identical.
            String str = "";
            str += "\n";
            str += "( " + item.get("text2") + " )\n";
            str += item.get("sora_name") + " (" + item.get("aya") + ")\n\n";
            str += item.get("text3") + "\n\n";
            // A fixed store-listing line is appended last, after a blank line, so it appears below
            // the ayah text in the shared message.
            str += "https://play.google.com/store/apps/details?id=com.example.quranmosabaa";

            // Only the body goes into EXTRA_TEXT; the subject line above is sent separately.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, str);

            // createChooser always shows the picker with the given Arabic title, even if the user
            // has set a default app for text. It is started from currentActivity, which must be a
            // live Activity at this point.
            getCurrentActivity().startActivity(Intent.createChooser(sharingIntent, "مشاركة عن طريق"));
        }
    }
}
