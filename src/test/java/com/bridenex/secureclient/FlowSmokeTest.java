package com.bridenex.secureclient;

import static org.junit.Assert.*;

import com.bridenex.secureclient.ui.LessonPreviewActivity;
import com.bridenex.secureclient.ui.LessonViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowSmokeTest {
    LessonLaunch launch;

    @Before
    public void setUp() { launch = new LessonLaunch(); }

    @After
    public void tearDown() { launch.stop(); }

    @Test
    public void flow() throws Exception {
        LessonLaunch.fillStore("stubs/data/store.json");
        MainActivity main = LessonLaunch.launch(LessonLaunch.sampleIntent());
        LessonPreviewActivity preview = LessonLaunch.follow(main, LessonPreviewActivity.class);
        assertEquals(1, preview.notices.size());
        preview.findViewById(R.id.btnStart).performClick();
        LessonViewActivity lesson = LessonLaunch.follow(preview, LessonViewActivity.class);
        assertEquals("Waves and Sound", lesson.lessonTitle.getText().toString());
    }
}
