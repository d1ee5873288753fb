/*
 * Shows a fixed list of five FAQ entries in a list backed by FaqAdapter, each entry built from a
 * question and an answer string resource.
 */
package com.bratevex.master.ui.faq

import android.view.LayoutInflater
import androidx.annotation.StringRes
import base.BaseActivity
import com.bratevex.master.databinding.ActivityFaqBinding
import com.flashmax.proxy.R
import faq.FaqItem
import navigation.NavigationClickListener

class FaqActivity : BaseActivity<ActivityFaqBinding>() {
    override val viewBindingFactory: (LayoutInflater) -> ActivityFaqBinding = ActivityFaqBinding::inflate

    override fun initView(binding: ActivityFaqBinding): Unit = binding.run {
        toolbar.setNavigationOnClickListener(NavigationClickListener(this@FaqActivity, 0))

        // Entries hold resource ids rather than text, and the adapter resolves them to strings
        // when each row is bound.
        val items = listOf(
            createFaqItem(R.string.faq_question_1, R.string.faq_answer_1),
            createFaqItem(R.string.faq_question_2, R.string.faq_answer_2),
            createFaqItem(R.string.faq_question_3, R.string.faq_answer_3),
            createFaqItem(R.string.faq_question_4, R.string.faq_answer_4),
            createFaqItem(R.string.faq_question_5, R.string.faq_answer_5)
        )

        val adapter = FaqAdapter()
        adapter.setList(items)
        faqList.adapter = adapter
    }

    /**
     * Wraps the two resource ids unchanged, so the item's other state is whatever FaqItem's
     * constructor gives it.
     */
    fun createFaqItem(@StringRes question: Int, @StringRes answer: Int): FaqItem {
        return FaqItem(question, answer)
    }
}
