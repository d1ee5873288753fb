package faq

import androidx.annotation.StringRes

/** One question of the FAQ and its answer, shown while [expanded]. */
class FaqItem(@StringRes val question: Int, @StringRes val answer: Int) {
    var expanded = false
}
