/*
 * Declares an empty ViewModel with no state or methods.
 */
package com.zalraNia.xwild.viewmodel

import androidx.lifecycle.ViewModel

class UserAgreementModel:ViewModel() {
}
