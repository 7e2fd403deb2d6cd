/*
 * Checks for an update either on the calling thread or through an AsyncTask, and reduces the
 * outcome to a status value. checkUpdateAsync starts a CheckTask: its onPreExecute calls onStart,
 * its doInBackground runs checkUpdate, and its onPostExecute passes the status to onResult.
 */
package app.update;

import android.os.AsyncTask;

public class UpdateChecker extends RequestExecutor {
    private static final String TAG = UpdateChecker.class.getName();

    public UpdateResult.Status2 checkUpdate(UpdateRequest request) {
        UpdateResult result = execute(request, UpdateResult.class);
        // A null result from execute becomes FAIL, so callers always get a status.
        return result == null ? UpdateResult.Status2.FAIL : result.status;
    }

    public void checkUpdateAsync(UpdateRequest request, Callback callback) {
        try {
            new CheckTask(request, callback).execute(new Integer[0]);
        } catch (Exception e) {
            // If the task fails to start, FAIL is still reported so the caller is not left
            // waiting.
            Logger.error(TAG, "", e);
            if (callback != null) {
                callback.onResult(UpdateResult.Status2.FAIL);
            }
        }
    }

    // Runs checkUpdate off the main thread and reports start and result to the callback.
    private class CheckTask extends AsyncTask<Integer, Void, UpdateResult.Status2> {
        private Callback callback;
        private UpdateRequest request;

        public CheckTask(UpdateRequest request, Callback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        protected UpdateResult.Status2 doInBackground(Integer... params) {
            return checkUpdate(request);
        }

        @Override
        protected void onPostExecute(UpdateResult.Status2 result) {
            if (callback != null) {
                callback.onResult(result);
            }
        }

        @Override
        protected void onPreExecute() {
            if (callback != null) {
                callback.onStart();
            }
        }
    }

    /**
     * A started task calls onStart before onResult, while a launch failure calls only onResult.
     */
    public static interface Callback {
        void onStart();
        void onResult(UpdateResult.Status2 result);
    }
}
