// Stand-in for com.tbruyelle.rxpermissions (a library no registry serves): asks the platform for
// permissions and emits one Permission each, at once for one already granted, else when the activity
// hands the platform's answer to onRequestPermissionsResult (BaseActivity does).
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private static final Map<String, PublishSubject<Permission>> pending = new HashMap<>();
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(new Permission(permission, true, false)));
            } else {
                PublishSubject<Permission> answer = PublishSubject.create();
                pending.put(permission, answer);
                answers.add(answer);
                asked.add(permission);
            }
        }
        if (!asked.isEmpty()) {
            activity.requestPermissions(asked.toArray(new String[0]), REQUEST_CODE);
        }
        return Observable.concat(Observable.from(answers));
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> answer = pending.remove(permissions[i]);
            if (answer != null) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                answer.onNext(new Permission(permissions[i], granted,
                        !granted && activity.shouldShowRequestPermissionRationale(permissions[i])));
                answer.onCompleted();
            }
        }
    }
}
