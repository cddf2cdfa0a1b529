/*
 * Background job queued by the messaging service when a data message arrives. It only logs a line
 * and reports success, so WorkManager marks it finished and does not retry it.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.firebase;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Log.d("MyWorker", "Performing long running task in scheduled job");

        return ListenableWorker.Result.success();
    }
}
