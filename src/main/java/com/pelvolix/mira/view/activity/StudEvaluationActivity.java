/*
 * Collects a student's evaluation of a teacher for one appointment. Impression labels fetched from
 * the server are shown as selectable tags, three half-star bars score pronunciation, class status
 * and overall impression, and a text box takes comments. Shared fields link the steps: the tag
 * listener rebuilds getLivePlanLists on each selection change, each rating listener stores its
 * rounded score as a string, and tijiao reads both, fills the reused mRequest and submits it. A
 * successful submit posts the string "StudEvaluationActivity" on the default EventBus and closes
 * the screen.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.hedgehog.ratingbar.RatingBar;
import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.adapter.EvaluatElabelAdapter;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class StudEvaluationActivity extends BaseActivity {

    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.ratingbar1)
    RatingBar ratingbar1;
    @BindView(R.id.ratingbar2)
    RatingBar ratingbar2;
    @BindView(R.id.ratingbar3)
    RatingBar ratingbar3;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.ed_pinjia)
    EditText ed_pinjia;
    private HttpRepository mHttpRepository;
    private GetContentListRequest mRequest;
    private String labelIds;
    private String teacher_id;
    private String appoint_id;
    private String rat1;
    private String rat2;
    private String rat3;
    private BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList> Ladapter;

    List<GetLivePlanList> getLivePlanLists;
    List<Boolean> booleans = new ArrayList<>();
    List<Boolean> boo = new ArrayList<>();
    private Set<Integer> selectedList;
    GetLivePlanList mValsSelected;

    /**
     * Both ids travel as string extras. initialize reads them back, and they are used only to fill
     * the submit request.
     */
    public static void startAction(Context mContext, String appoint_id, String teacher_id) {
        Intent intent = new Intent(mContext, StudEvaluationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("appoint_id", appoint_id);
        intent.putExtra("teacher_id", teacher_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_studevalu);
    }


    /**
     * Every bar is configured before ratdianji attaches its listener, and the label request starts
     * in between. No score exists until the user touches a bar.
     */
    @Override
    protected void initialize(Bundle savedInstanceState) {
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        appoint_id = getIntent().getStringExtra("appoint_id");
        teacher_id = getIntent().getStringExtra("teacher_id");
        inivenm(ratingbar1);
        inivenm(ratingbar2);
        inivenm(ratingbar3);
        userAudi();
        ratdianji();
    }


    /**
     * The label list returned by getAllMpress becomes the tag source, and the selection listener
     * later indexes into that same list by position.
     */
    private void userAudi() {
        getUseCaseExecutor()
                .setObservable(mHttpRepository.getAllMpress(mRequest))
                .execute(new DefaultSubscriber<List<GetLivePlanList>>() {
                    @Override
                    public void onNext(List<GetLivePlanList> versionInfo) {
                        super.onNext(versionInfo);
                        //标签流示
                        initFlowLayout(versionInfo);
                        EvaluatElabelAdapter evaluatElabelAdapter = new EvaluatElabelAdapter(versionInfo, StudEvaluationActivity.this);
                    }
                });

    }

    /**
     * Each tag is a TextView inflated from the selected-style layout and shows the label's
     * getValue_label text.
     */
    private void initFlowLayout(List<GetLivePlanList> versionInfo) {
        TagAdapter mAdapter = new TagAdapter<GetLivePlanList>(versionInfo) {
            @Override
            public View getView(FlowLayout parent, int position, GetLivePlanList o) {
                TextView tv = (TextView) View.inflate(StudEvaluationActivity.this, R.layout.flowlayout_textview_selected, null);
                tv.setText(versionInfo.get(position).getValue_label());
                return tv;
            }
        };

        flowlayout.setAdapter(mAdapter);
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            // On each change, the selected positions are read from the layout and mapped back to
            // label objects in a fresh list. This way getLivePlanLists matches the current
            // selection and is empty when the selection is. For example, selecting tags 0 and 2
            // gives a two-element list holding the first and third labels, in the set's iteration
            // order.
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                int i = 0;
                selectedList = flowlayout.getSelectedList();
                Log.e("aaaaaa", "onSelected: =" + selectedList.hashCode());
                getLivePlanLists = new ArrayList<>();
                mValsSelected = new GetLivePlanList();

                for (Iterator<Integer> it = selectedList.iterator(); it.hasNext(); ) {
                    mValsSelected = versionInfo.get(it.next());
                    i += 1;
                    getLivePlanLists.add(mValsSelected);
                }
            }
        });
    }



    /**
     * Half stars are allowed and the bar responds to taps. setStar(0.0f) leaves it empty, and the
     * three drawables supply the empty, full and half star images.
     */
    private void inivenm(RatingBar ratingbar) {
        ratingbar.setStar(5);
        ratingbar.halfStar(true);
        ratingbar.setmClickable(true);
        ratingbar.setImagePadding(5);
        ratingbar.setStar(0.0f);
        ratingbar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.kongstar));
        ratingbar.setStarFillDrawable(getResources().getDrawable(R.mipmap.xingxing));
        ratingbar.setStarHalfDrawable(getResources().getDrawable(R.mipmap.banke));
    }

    /**
     * Each listener rounds its bar's value half-up to two decimals and stores it as text. For
     * example, 3.5 becomes "3.5" and 4 becomes "4.0". The fields stay null until their bar
     * changes, and that is how tijiao detects a missing score.
     */
    private void ratdianji() {

        ratingbar1.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                double pinri = new BigDecimal(RatingCount).setScale(2, RoundingMode.HALF_UP).doubleValue();
                rat1 = String.valueOf(pinri);
            }
        });
        ratingbar2.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                double pinri = new BigDecimal(RatingCount).setScale(2, RoundingMode.HALF_UP).doubleValue();
                rat2 = String.valueOf(pinri);
            }
        });
        ratingbar3.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                double pinri = new BigDecimal(RatingCount).setScale(2, RoundingMode.HALF_UP).doubleValue();
                rat3 = String.valueOf(pinri);
            }
        });
    }


    /**
     * The tv_quxiao view submits through tijiao, while back_img closes the screen without
     * submitting.
     */
    @OnClick({R.id.back_img, R.id.tv_quxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_quxiao:
                tijiao();
                break;
        }
    }

    /**
     * Checks run in a fixed order: at least one label first, then the first, second and third
     * score, and only the first missing item is reported. Label values are joined with commas in
     * list order, so 3, 7 and 9 give "3,7,9", and a single value 3 gives "3" with no trailing
     * comma.
     */
    private void tijiao() {
        StringBuilder valuee = new StringBuilder();
        if (getLivePlanLists == null || getLivePlanLists.size() == 0) {
            showMessage("请选择对教师的印象");
        } else {
            for (int i = 0; i < getLivePlanLists.size(); i++) {
                if (getLivePlanLists.size() == 1) {
                    valuee.append(String.valueOf(getLivePlanLists.get(i).getValue()));
                    labelIds = valuee.toString();
                } else {
                    valuee.append(String.valueOf(getLivePlanLists.get(i).getValue()));
                    if (i < getLivePlanLists.size() - 1) {
                        valuee.append(",");
                    }
                    labelIds = valuee.toString();
                }
            }

            Log.e("ddd", "onItemClick: " + labelIds + "boo.size==" + boo.size());

            // The ids, labels and comment text are written into the shared request before the
            // scores are checked. After a missing-score message, a retry reuses the same request
            // object and simply overwrites these fields.
            mRequest.teacher_id = teacher_id;
            mRequest.appoint_id = appoint_id;
            mRequest.labelIds = labelIds;
            mRequest.labelIds = labelIds;
            String SD = ed_pinjia.getText().toString().trim();
            mRequest.content = SD;
            if (TextUtils.isEmpty(rat1)) {
                showMessage("请为老师的发音做出评分");
            } else if (TextUtils.isEmpty(rat2)) {
                showMessage("请为老师的上课状态做出评分");
            } else if (TextUtils.isEmpty(rat3)) {
                showMessage("请为老师的综合评价做出评分");
            } else {
                mRequest.pronun = rat1;
                mRequest.class_status = rat2;
                mRequest.comp_evaluate = rat3;
                // Only onNext shows the done message, posts the plain string event and finishes.
                // If the request yields no result, the screen stays open for another attempt.
                getUseCaseExecutor()
                        .setObservable(mHttpRepository.impressTeacher(mRequest))
                        .execute(new DefaultSubscriber<Object>() {
                            @Override
                            public void onNext(Object versionInfo) {
                                super.onNext(versionInfo);
                                showMessage("您的课后评价已经完成");
                                EventBus.getDefault().post("StudEvaluationActivity");
                                finish();

                            }
                        });
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
