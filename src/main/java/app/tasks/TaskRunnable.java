/*
 * Runs one of many small deferred actions behind a single Runnable type: the kind fixed at
 * construction picks the branch of run(), and target is cast to whatever that branch needs, so
 * callers must pair the two correctly or get a ClassCastException. Kind 0 continues a sheet settle
 * begun by SheetSettleScheduler and may post itself again through it. Kind 7 starts a delegated
 * worker after checking constraints and registers a kind 8 instance on its future, which cancels
 * the job returned by ConstraintMonitor.listen once that future completes. Kinds 11 to 13 export
 * stored events to a file and share it, and kind 19 builds emoji font metadata and hands it to a
 * callback guarded by a lock.
 */
package app.tasks;

import app.activity.ActivityRecreator;
import app.activity.LifecycleCheckCallbacks;
import app.activity.RecreatorTask;
import app.animation.Starter;
import app.birday.util.DelegatedWorker;
import app.birday.util.EventCallbacks;
import app.birday.util.FailureResult;
import app.birday.util.Logger;
import app.birday.util.RetryResult;
import app.birday.util.WorkerFactory;
import app.buffers.FontFiles;
import app.callbacks.ResultCallback;
import app.common.AppUtils;
import app.common.ConstraintsChecker;
import app.common.Trackers;
import app.common.WorkSpec;
import app.common.WorkSpecDao;
import app.components.DialogController;
import app.components.RunnableHolder;
import app.concurrent.InlineExecutor;
import app.coroutines.TaskDispatcher;
import app.coroutines.TaskJob;
import app.coroutines.TrackedWork;
import app.drag.DragHelper;
import app.emoji.FontMetadataLoader;
import app.fonts.FontResult;
import app.fragments.MainScreen;
import app.functions.Invokable;
import app.futures.SettableFuture;
import app.futures.StartWorkFuture;
import app.futures.StopResult;
import app.io.FileHelpers;
import app.json.JsonAdapterFactory;
import app.json.JsonBuilder;
import app.json.JsonConfig;
import app.json.JsonDefaults;
import app.json.JsonException;
import app.json.internal.FieldExcluder;
import app.json.stream.JsonWriter;
import app.json.types.TypeRegistry;
import app.monitor.ConstraintMonitor;
import app.strings.MessageBuilder;
import app.text.StringExtensions;
import app.trace.TraceSupport;
import app.typeface.TypefaceHelper;
import app.ui.UiRunnable;
import app.views.DropdownPopup;
import app.views.ToggleHolder;
import app.widget.DateDialogHolder;
import app.work.WorkManagerImpl;
import app.workers.LogTag;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.U_2;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.github.appintro.AppIntroBase;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.renviza.birday.activities.MainActivity;
import com.renviza.birday.model.EventResult;
import com.renviza.birday.persistence.EventDatabase;
import com.renviza.birday.preferences.backup.BirdayExporter;
import com.renviza.birday.preferences.backup.CsvExporter;
import com.renviza.birday.preferences.backup.JsonExporter;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds an action selector and its receiver without changing them after construction; one instance
 * can be posted and run more than once, as the kind 0 instance owned by SheetSettleScheduler is.
 */
public final class TaskRunnable implements Runnable {

    // Selects which action run() performs on the target.
    public final int kind;
    /**
     * Typed Object and cast separately in each branch, so the meaning of this field depends
     * entirely on kind.
     */
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SheetSettleScheduler scheduler = (SheetSettleScheduler) target;
                // Cleared before anything else so that the scheduleSettle call below can post this
                // runnable again; if it stayed true, that call would only store the state and
                // settling would stop after this frame.
                scheduler.scheduled = false;
                SideSheetBehavior behavior = (SideSheetBehavior) scheduler.behavior;
                DragHelper dragHelper = behavior.i;
                // While the drag helper reports that it is still settling, the same pending state
                // is rescheduled for the next animation frame; a null helper goes straight to the
                // state check.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    scheduler.scheduleSettle(scheduler.pendingState);
                    return;
                }
                // Once settling has ended, w receives the pending state only when h equals 2; any
                // other value ends the run with no further action.
                if (behavior.h == 2) {
                    behavior.w(scheduler.pendingState);
                    return;
                }
                return;
            case 1:
                ((ToggleHolder) target).animateIcon(true);
                return;
            case 2:
                DropdownPopup dropdown = (DropdownPopup) target;
                // The end icon and popupDirty both take whether the popup is showing at the moment
                // this runs.
                boolean isPopupShowing = dropdown.textView.isPopupShowing();
                dropdown.setEndIconChecked(isPopupShowing);
                dropdown.popupDirty = isPopupShowing;
                return;
            case 3:
                ((TextInputLayout) target).g.requestLayout();
                return;
            case 4:
                Activity activity = (Activity) target;
                // A finishing activity is left as it is, and no recreate of any kind is attempted.
                if (activity.isFinishing()) {
                    return;
                }
                int sdk = Build.VERSION.SDK_INT;
                Class activityThreadClass = ActivityRecreator.activityThreadClass;
                // From API 28 the platform recreate() is used directly, and the reflective path
                // below is skipped.
                if (sdk >= 28) {
                    activity.recreate();
                    return;
                }
                // On API 26 and 27 the relaunch goes through the activity thread by reflection.
                int isApi26Or27 = 0;
                if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                    isApi26Or27 = 1;
                }
                Method method = ActivityRecreator.requestRelaunchActivity;
                // The manual relaunch is tried only when its reflective handles resolved: on API
                // 26 and 27 the relaunch method must exist, and on every path at least one of the
                // two performStopActivity variants must be present; otherwise control falls
                // through to the plain recreate() at the end.
                if ((isApi26Or27 == 0 || method != null)
                        && (ActivityRecreator.performStopActivity2Params != null
                        || ActivityRecreator.performStopActivity3Params != null)) {
                    try {
                        Object token = ActivityRecreator.tokenField.get(activity);
                        // Without a token, and likewise without an activity thread below, the
                        // reflective route cannot continue, so recreate() is used and the branch
                        // returns.
                        if (token == null) {
                            activity.recreate();
                            return;
                        }
                        Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                        if (activityThread == null) {
                            activity.recreate();
                            return;
                        }
                        Application application = activity.getApplication();
                        // The callbacks are registered, and the mode 0 RecreatorTask carrying the
                        // token is posted, before the relaunch is requested, so that task is
                        // queued ahead of the mode 1 task posted afterwards.
                        LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(activity);
                        application.registerActivityLifecycleCallbacks(callbacks);
                        Handler handler = ActivityRecreator.mainHandler;
                        handler.post(new RecreatorTask(callbacks, 0, token));
                        try {
                            if (isApi26Or27 != 0) {
                                Boolean f1 = Boolean.FALSE;

                                // Nine arguments are passed to the relaunch method, with the token
                                // first and all three Boolean values false.
                                method.invoke(activityThread, token, null, null, 0, f1, null, null, f1, f1);
                            } else {
                                activity.recreate();
                            }
                            // The mode 1 RecreatorTask is posted on both success and failure; on
                            // failure the throwable is rethrown, swallowed by the outer catch, and
                            // the plain recreate() below runs instead.
                            handler.post(new RecreatorTask(application, callbacks, 1, false));
                            return;
                        } catch (Throwable throwable) {
                            handler.post(new RecreatorTask(application, callbacks, 1, false));
                            throw throwable;
                        }
                    } catch (Throwable unused) {
                    }
                }
                // Reached when the reflective handles are missing or when any reflective step
                // above threw.
                activity.recreate();
                return;
            case 5:
                CoroutineWorker coroutineWorker = (CoroutineWorker) target;
                Intrinsics.checkNotNullParameter(coroutineWorker, "this$0");
                // Only when the value in i is a StopResult is h cancelled, with a null cause; any
                // other value leaves it untouched.
                if (coroutineWorker.i.value instanceof StopResult) {
                    coroutineWorker.h.cancel(null);
                    return;
                }
                return;
            case 6:
                ((Invokable) target).invoke();
                return;
            case 7:
                ConstraintTrackingWorker ctWorker = (ConstraintTrackingWorker) target;
                Intrinsics.checkNotNullParameter(ctWorker, "this$0");
                // Nothing is started when k already holds a StopResult.
                if (ctWorker.k.value instanceof StopResult) {
                    return;
                }
                // The delegate class name is looked up by this key in e.b.a; a value that is not a
                // String counts as absent, and an absent or empty name fails k with a
                // FailureResult.
                Object argument = ctWorker.e.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                String str = argument instanceof String ? (String) argument : null;
                Logger logger = Logger.get();
                Intrinsics.checkNotNullExpressionValue(logger, "get()");
                if (str == null || str.length() == 0) {
                    logger.error(LogTag.TAG, "No worker to delegate to.");
                    SettableFuture settableFuture = ctWorker.k;
                    Intrinsics.checkNotNullExpressionValue(settableFuture, "future");
                    settableFuture.set(new FailureResult());
                    return;
                }
                WorkerFactory workerFactory = ctWorker.e.e;
                Context context = ctWorker.d;
                WorkerParameters workerParameters = ctWorker.h;
                // Serves only as a null check, since createWorker is static: a null factory throws
                // NullPointerException here.
                workerFactory.getClass();
                DelegatedWorker delegate = WorkerFactory.createWorker(context, str, workerParameters);
                // The result is stored in l before the null test, so l stays null when no worker
                // could be created.
                ctWorker.l = delegate;
                if (delegate == null) {
                    logger.debug(LogTag.TAG, "No worker to delegate to.");
                    SettableFuture settableFuture2 = ctWorker.k;
                    Intrinsics.checkNotNullExpressionValue(settableFuture2, "future");
                    settableFuture2.set(new FailureResult());
                    return;
                }
                WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance(ctWorker.d);
                WorkSpecDao workSpecDao = workManagerImpl.workDatabase.workSpecDao();
                String uuid = ctWorker.e.a.toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
                // The WorkSpec is looked up by the id string from e.a; if no row is found, k fails
                // without any log entry.
                WorkSpec workSpec = workSpecDao.getWorkSpec(uuid);
                if (workSpec == null) {
                    SettableFuture settableFuture3 = ctWorker.k;
                    Intrinsics.checkNotNullExpressionValue(settableFuture3, "future");
                    String tag = LogTag.TAG;
                    settableFuture3.set(new FailureResult());
                    return;
                }
                Trackers trackers = workManagerImpl.trackers;
                Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                ConstraintsChecker constraintsChecker = new ConstraintsChecker(trackers);
                TaskDispatcher taskDispatcher = (TaskDispatcher) workManagerImpl.workTaskExecutor.taskCoroutineDispatcher;
                Intrinsics.checkNotNullExpressionValue(taskDispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                // Monitoring starts before the constraint check, and the kind 8 listener on k runs
                // inline when k completes, so the job from listen is cancelled whatever result k
                // ends with, including the retry just below.
                TrackedWork coroutineJob = ConstraintMonitor.listen(constraintsChecker, workSpec, taskDispatcher, ctWorker);
                ctWorker.k.addListener(new TaskRunnable(8, coroutineJob), new InlineExecutor(0));
                // Constraints that are unmet at this moment give a RetryResult rather than a
                // failure, and the delegate is never started.
                if (!constraintsChecker.areAllConstraintsMet(workSpec)) {
                    logger.debug(LogTag.TAG, "Constraints not met for delegate " + str + ". Requesting retry.");
                    SettableFuture settableFuture4 = ctWorker.k;
                    Intrinsics.checkNotNullExpressionValue(settableFuture4, "future");
                    settableFuture4.set(new RetryResult());
                    return;
                }
                logger.debug(LogTag.TAG, "Constraints met for delegate " + str);
                try {
                    DelegatedWorker delegateWorker = ctWorker.l;
                    Intrinsics.checkNotNull(delegateWorker);
                    StartWorkFuture startFuture = delegateWorker.startWork();
                    Intrinsics.checkNotNullExpressionValue(startFuture, "delegate!!.startWork()");
                    // The delegate's start future reports back through a kind 7 ResultCallback
                    // that runs on the executor in e.c; this branch returns without waiting for
                    // it.
                    startFuture.addListener(new ResultCallback(ctWorker, 7, startFuture), ctWorker.e.c);
                    return;
                } catch (Throwable throwable) {
                    String tag2 = LogTag.TAG;
                    String message = MessageBuilder.join("Delegated worker ", str, " threw exception in startWork.");
                    // The stack trace is written only when the logger level is 3 or lower.
                    if (logger.level <= 3) {
                        Log.d(tag2, message, throwable);
                    }
                    // Under the lock on i, the flag j decides the outcome of a startWork
                    // exception: true gives a RetryResult and false gives a FailureResult.
                    synchronized (ctWorker.i) {
                        if (ctWorker.j) {
                            logger.debug(tag2, "Constraints were unmet, Retrying.");
                            SettableFuture settableFuture5 = ctWorker.k;
                            Intrinsics.checkNotNullExpressionValue(settableFuture5, "future");
                            settableFuture5.set(new RetryResult());
                            return;
                        } else {
                            SettableFuture settableFuture6 = ctWorker.k;
                            Intrinsics.checkNotNullExpressionValue(settableFuture6, "future");
                            settableFuture6.set(new FailureResult());
                            return;
                        }
                    }
                }
            case 8:
                TaskJob job = (TaskJob) target;
                Intrinsics.checkNotNullParameter(job, "$job");
                // Cancels the job with a null cause; this runs as the completion listener that
                // kind 7 adds to its future.
                job.cancel(null);
                return;
            case 9:
                DateDialogHolder dateDialogHolder = (DateDialogHolder) target;
                Intrinsics.checkNotNullParameter(dateDialogHolder, "$dateDialog");
                // Drops the holder's reference to the dialog.
                dateDialogHolder.dialog = null;
                return;
            case 10:
                MainScreen mainScreen = (MainScreen) target;
                Intrinsics.checkNotNullParameter(mainScreen, "this$0");
                AppUtils.navController(mainScreen).navigateUp();
                return;
            case 11:
                BirdayExporter birdayExporter = (BirdayExporter) target;
                Intrinsics.checkNotNullParameter(birdayExporter, "this$0");
                Context context2 = birdayExporter.d;
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                // exportEvents is called with false and returns a path, and a blank path means
                // there is nothing to share.
                String exportPath = BirdayExporter.exportEvents(context2, false);
                if (StringExtensions.isBlank(exportPath)) {
                    return;
                }
                AppUtils.shareFile(context2, exportPath);
                return;
            case 12:
                CsvExporter csvExporter = (CsvExporter) target;
                Intrinsics.checkNotNullParameter(csvExporter, "this$0");
                Context context3 = csvExporter.d;
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                ArrayList<EventResult> events = EventDatabase.Companion.getDatabase(context3).eventDao().getAllEvents();
                // The header names six columns in the same order that each data row is written
                // below.
                StringBuilder sb = new StringBuilder("type, name, surname, yearMatter, date, notes\n");
                Iterator<EventResult> it = events.iterator();
                String csvPath = "";
                while (it.hasNext()) {
                    EventResult next = it.next();
                    String type = next.type;
                    // Commas in name, surname and notes are replaced by spaces so these fields add
                    // no extra columns, and a null surname or null notes become empty; for
                    // example, notes of "cake, gifts" are written as "cake  gifts".
                    String name = StringExtensions.replace(next.name, ',', ' ');
                    String surname = StringExtensions.replace(next.surname == null ? "" : next.surname, ',', ' ');
                    String notes = StringExtensions.replace(next.notes == null ? "" : next.notes, ',', ' ');
                    sb.append(type + "," + name + "," + surname + "," + next.yearMatter + "," + next.date + "," + notes + "\n");
                }
                // A null external files directory makes checkNotNull throw here, before any file
                // is written.
                File externalFilesDir = context3.getExternalFilesDir(null);
                Intrinsics.checkNotNull(externalFilesDir);
                String absolutePath = externalFilesDir.getAbsolutePath();
                File file = new File(absolutePath);
                // The file name is BirdayCsv_ followed by the default string form of
                // LocalDate.now() and a .csv extension, placed in the external files directory.
                String path = file.getPath() + File.separator + ("BirdayCsv_" + LocalDate.now() + ".csv");
                try {
                    File file2 = new File(path);
                    String string = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                    FileHelpers.writeText(file2, string);
                    ((MainActivity) context3).runOnUiThread(new UiRunnable(context3, 9));
                    // Set only after the write succeeds and the success UI runnable is queued, so
                    // a failed write leaves csvPath empty and sharing is skipped; context3 must be
                    // a MainActivity for either cast to work.
                    csvPath = path;
                } catch (Exception e) {
                    ((MainActivity) context3).runOnUiThread(new UiRunnable(context3, 10));
                    // After a failure the error runnable is queued on the UI thread and the stack
                    // trace is printed, and nothing is rethrown.
                    e.printStackTrace();
                }
                if (StringExtensions.isBlank(csvPath)) {
                    return;
                }
                AppUtils.shareFile(context3, csvPath);
                return;
            case 13:
                JsonExporter jsonExporter = (JsonExporter) target;
                Intrinsics.checkNotNullParameter(jsonExporter, "this$0");
                Context context4 = jsonExporter.d;
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                ArrayList<EventResult> events2 = EventDatabase.Companion.getDatabase(context4).eventDao().getAllEvents();
                ArrayList<Object> arrayList2 = new ArrayList<>();
                for (EventResult eventResult : events2) {
                    arrayList2.add(EventCallbacks.toEventItem(eventResult));
                }
                // Each event is converted with EventCallbacks.toEventItem before a serializer
                // configured just for this export is built.
                JsonBuilder jsonBuilderForTest = new JsonBuilder();
                TypeRegistry typeRegistry = new TypeRegistry();
                jsonBuilderForTest.registerFactory(new JsonAdapterFactory(typeRegistry, 2));
                // The excluder is cloned before requireExpose is set, so the instance the builder
                // started with is not changed.
                FieldExcluder excluder = jsonBuilderForTest.excluder.clone();
                excluder.requireExpose = true;
                jsonBuilderForTest.excluder = excluder;
                JsonDefaults jsonDefaults = JsonDefaults.DEFAULT;
                Objects.requireNonNull(jsonDefaults);
                jsonBuilderForTest.policy = jsonDefaults;
                JsonConfig jsonConfig = jsonBuilderForTest.create();
                Class<?> cls = arrayList2.getClass();
                StringWriter stringWriter = new StringWriter();
                try {
                    // When generateNonExecutableJson is on, a fixed prefix line is written before
                    // the JSON itself.
                    if (jsonConfig.generateNonExecutableJson) {
                        stringWriter.write(")]}'\n");
                    }
                    JsonWriter jsonWriter = new JsonWriter(stringWriter);
                    jsonWriter.setFormattingStyle(jsonConfig.formattingStyle);
                    jsonWriter.htmlSafe = jsonConfig.htmlSafe;
                    int strictness = jsonConfig.strictness;
                    // A strictness of 0 is passed to the writer as 2; every other value is passed
                    // through unchanged.
                    if (strictness == 0) {
                        strictness = 2;
                    }
                    jsonWriter.setStrictness(strictness);
                    jsonWriter.serializeNulls = jsonConfig.serializeNulls;
                    // The runtime class of the list is used as the declared type for
                    // serialization.
                    jsonConfig.toJson(arrayList2, cls, jsonWriter);
                } catch (IOException e2) {
                    // IOException from writing is rethrown wrapped in JsonException, which ends
                    // this branch before any file is created.
                    throw new JsonException(e2);
                }
                String string2 = stringWriter.toString();
                File externalFilesDir2 = context4.getExternalFilesDir(null);
                Intrinsics.checkNotNull(externalFilesDir2);
                String absolutePath2 = externalFilesDir2.getAbsolutePath();
                File file3 = new File(absolutePath2);
                String path2 = file3.getPath() + File.separator + ("BirdayJson_" + LocalDate.now() + ".json");
                try {
                    File file4 = new File(path2);
                    Intrinsics.checkNotNull(string2);
                    // checkNotNull on the serialized string throws if it is null, and that
                    // exception is caught by the catch below like a failed write.
                    FileHelpers.writeText(file4, string2);
                    ((MainActivity) context4).runOnUiThread(new UiRunnable(context4, 11));
                } catch (Exception e3) {
                    ((MainActivity) context4).runOnUiThread(new UiRunnable(context4, 12));
                    e3.printStackTrace();
                    // Unlike the CSV branch, path2 starts as the target path and is reset to empty
                    // only on failure, which makes the blank check below skip sharing.
                    path2 = "";
                }
                if (StringExtensions.isBlank(path2)) {
                    return;
                }
                AppUtils.shareFile(context4, path2);
                return;
            case 14:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) target;
                Intrinsics.checkNotNullParameter(processLifecycleOwner, "this$0");
                // When e is 0, f is set and ON_PAUSE is sent through i; if d is then also 0,
                // ON_STOP follows and g is set, so both events can be sent in one run, pause
                // first.
                if (processLifecycleOwner.e == 0) {
                    processLifecycleOwner.f = true;
                    processLifecycleOwner.i.e(Lifecycle.Event.ON_PAUSE);
                }
                if (processLifecycleOwner.d == 0 && processLifecycleOwner.f) {
                    processLifecycleOwner.i.e(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.g = true;
                    return;
                }
                return;
            case 15:
                ((Starter) target).start();
                return;
            case 16:
                AppIntroBase.h((AppIntroBase) target);
                return;
            case 17:
                RunnableHolder runnableHolder = (RunnableHolder) target;
                Intrinsics.checkNotNullParameter(runnableHolder, "this$0");
                Runnable runnable = runnableHolder.pending;
                // The pending runnable is run and then cleared, so if run() throws, pending stays
                // set.
                if (runnable != null) {
                    runnable.run();
                    runnableHolder.pending = null;
                    return;
                }
                return;
            case 18:
                DialogController.handle((DialogController) target);
                return;
            case 19: {
                FontMetadataLoader loader = (FontMetadataLoader) target;
                // When no callback is registered, the load is skipped; the check is made under the
                // same lock used at the later dispatch points.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontResult fontResult = loader.fetchFonts();
                    int resultCode = fontResult.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any result code other than 0 becomes a RuntimeException that includes the
                    // code, for example "fetchFonts result is not OK. (1)", and that exception is
                    // passed to onError by the outer catch.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    Trackers metadata;
                    try {
                        int traceState = TraceSupport.state;
                        // Trace sections are nested, with buildTypeface around
                        // MetadataRepo.create, and each catch ends its own section before
                        // rethrowing, so every begin has a matching end whether the build succeeds
                        // or fails at any step.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        U_2 fontProviderHelper = loader.fontProviderHelper;
                        Context loaderContext = loader.context;
                        fontProviderHelper.getClass();
                        FontResult[] fonts = {fontResult};
                        Typeface typeface = TypefaceHelper.impl.createFromFontInfo(loaderContext, fonts, 0);
                        MappedByteBuffer buffer = FontFiles.mmap(loader.context, fontResult.uri);
                        // The typeface and the memory-mapped font buffer must both be present; if
                        // either is null, the load fails with "Unable to open file."
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new Trackers(typeface, FontFiles.readMetadata(buffer));
                        } catch (Throwable createError) {
                            int innerTraceState = TraceSupport.state;
                            Trace.endSection();
                            throw createError;
                        }
                        Trace.endSection();
                    } catch (Throwable buildError) {
                        int outerTraceState = TraceSupport.state;
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock at dispatch, so one cleared during
                    // loading receives nothing; cleanUp runs afterwards on both the success and
                    // the error path.
                    synchronized (loader.lock) {
                        EventCallbacks callback = loader.callback;
                        if (callback != null) {
                            callback.onDispatch(metadata);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable loadError) {
                    synchronized (loader.lock) {
                        EventCallbacks callback = loader.callback;
                        if (callback != null) {
                            callback.onError(loadError);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
            // Every kind outside 0 to 19, including negative values, reaches this branch and calls
            // U0 on the carousel layout manager.
            default:
                ((CarouselLayoutManager) target).U0();
                return;
        }
    }
}
