/*
 * Shows a fixed layout: onCreate inflates the ActivitySobreBinding and sets its root as the
 * content view, and nothing else happens.
 */
package com.peltefen.paybill

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.peltefen.paybill.databinding.ActivitySobreBinding

class Sobre : AppCompatActivity() {

    private lateinit var binding: ActivitySobreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySobreBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
