/*
 * Hosts StarTeacherCoursesFragment for one teacher: createFragment reads the AEBMember serialized
 * under the extra "courses4StarTeacher" and hands it to the fragment's factory. Without that extra
 * the teacher passed on is null.
 */
package com.telmevik.ebeauty.ui.activity.starteacher;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.fragments.starteacher.StarTeacherCoursesFragment;

/**
 * One star teacher's courses. Expects a serializable AEBMember under "courses4StarTeacher".
 */
public class Courses4StarTeacherActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        AEBMember teacher = (AEBMember) getIntent().getSerializableExtra("courses4StarTeacher");
        return StarTeacherCoursesFragment.newInstance(teacher);
    }
}
